package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp and sp sizes to pixels with the display's density.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
