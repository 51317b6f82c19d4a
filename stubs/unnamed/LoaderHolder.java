package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the ad SDK's pool entry, which no registry here serves: it holds one loader, and
 * a pool keeps its entries by ecpm, highest first, then in the order they came.
 */
public final class LoaderHolder implements Comparable<LoaderHolder> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final AdLoader loader;
    private final long sequence = SEQUENCE.getAndIncrement();

    private LoaderHolder(AdLoader loader) {
        this.loader = loader;
    }

    public static LoaderHolder create(AdLoader loader) {
        return new LoaderHolder(loader);
    }

    @Override
    public int compareTo(LoaderHolder other) {
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        return byEcpm != 0 ? byEcpm : Long.compare(sequence, other.sequence);
    }

    @Override
    public String toString() {
        return "LoaderHolder{" + loader.getPositionId() + ", " + loader.getSource().getSourceType()
                + ", ecpm=" + loader.getEcpm() + "}";
    }
}
