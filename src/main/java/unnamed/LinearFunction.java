package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.concurrent.LazyInit;

@Beta
@GwtIncompatible
public abstract class LinearFunction {

    public abstract double slope();

    public abstract boolean isVertical();

    public abstract boolean isHorizontal();

    public abstract double apply(double x);

    public abstract LinearFunction inverse();

    public static LinearFunction constant(double value) {
        Preconditions.checkArgument(Doubles.isFinite(value));
        return new Linear(0.0, value);
    }

    public static LinearFunction undefined() {
        return Undefined.INSTANCE;
    }

    public static LinearFunction verticalAt(double x) {
        Preconditions.checkArgument(Doubles.isFinite(x));
        return new Vertical(x);
    }

    public static Point through(double x1, double y1) {
        Preconditions.checkArgument(Doubles.isFinite(x1) && Doubles.isFinite(y1));
        return new Point(x1, y1);
    }

    public static final class Point {
        private final double pointX;
        private final double pointY;

        public LinearFunction withSlope(double slope) {
            Preconditions.checkArgument(!Double.isNaN(slope));
            if (Doubles.isFinite(slope)) {
                double yIntercept = pointY - slope * pointX;
                return new Linear(slope, yIntercept);
            } else {
                return new Vertical(pointX);
            }
        }

        public LinearFunction functionThrough(double x2, double y2) {
            Preconditions.checkArgument(Doubles.isFinite(x2) && Doubles.isFinite(y2));
            if (x2 == pointX) {
                // Same x twice only defines a vertical line if the points differ.
                Preconditions.checkArgument(y2 != pointY);
                return new Vertical(pointX);
            }
            double slope = (y2 - pointY) / (x2 - pointX);
            return withSlope(slope);
        }

        private Point(double pointX, double pointY) {
            this.pointX = pointX;
            this.pointY = pointY;
        }

    }

    public static final class Linear extends LinearFunction {

        public final double slope;

        public final double intercept;

        // Computed on first use and then cached.
        @LazyInit
        public LinearFunction cachedInverse;

        public Linear(double slope, double intercept) {
            this.slope = slope;
            this.intercept = intercept;
            this.cachedInverse = null;
        }

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public boolean isHorizontal() {
            return slope == 0.0;
        }

        @Override
        public double slope() {
            return slope;
        }

        @Override
        public LinearFunction inverse() {
            LinearFunction result = cachedInverse;
            return (result == null) ? createAndCacheInverse() : result;
        }

        @Override
        public double apply(double x) {
            return slope * x + intercept;
        }

        @Override
        public String toString() {
            return String.format("y = %g * x + %g", slope, intercept);
        }

        private LinearFunction computeInverse() {
            if (slope != 0.0) {
                return new Linear(1.0 / slope, -1.0 * intercept / slope, this);
            } else {
                return new Vertical(intercept, this);
            }
        }

        private LinearFunction createAndCacheInverse() {
            LinearFunction inverse = computeInverse();
            this.cachedInverse = inverse;
            return inverse;
        }

        public Linear(double slope, double intercept, LinearFunction inverse) {
            this.slope = slope;
            this.intercept = intercept;
            this.cachedInverse = inverse;
        }
    }

    public static final class Vertical extends LinearFunction {

        public final double x;

        // Computed on first use and then cached.
        @LazyInit
        public LinearFunction cachedInverse;

        public Vertical(double x) {
            this.x = x;
            this.cachedInverse = null;
        }

        @Override
        public boolean isVertical() {
            return true;
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public double slope() {
            throw new IllegalStateException();
        }

        @Override
        public LinearFunction inverse() {
            LinearFunction result = cachedInverse;
            return (result == null) ? createAndCacheInverse() : result;
        }

        @Override
        public double apply(double x) {
            throw new IllegalStateException();
        }

        @Override
        public String toString() {
            return String.format("x = %g", x);
        }

        private LinearFunction computeInverse() {
            return new Linear(0.0, x, this);
        }

        private LinearFunction createAndCacheInverse() {
            LinearFunction inverse = computeInverse();
            this.cachedInverse = inverse;
            return inverse;
        }

        public Vertical(double x, LinearFunction inverse) {
            this.x = x;
            this.cachedInverse = inverse;
        }
    }

    public static final class Undefined extends LinearFunction {

        public static final Undefined INSTANCE = new Undefined();

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public double slope() {
            return Double.NaN;
        }

        @Override
        public LinearFunction inverse() {
            return this;
        }

        @Override
        public double apply(double x) {
            return Double.NaN;
        }

        @Override
        public String toString() {
            return "NaN";
        }

        private Undefined() {
        }
    }
}
