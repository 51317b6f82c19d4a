package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding's ViewBinding, which no registry here serves: a generated
 * binding class hands out the root view of its layout.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
