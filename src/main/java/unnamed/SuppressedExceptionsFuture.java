/*
 * Abstract future base that holds a count of remaining inputs and a set of throwables built only
 * when first requested. A static initializer picks one shared helper: a lock-free one built on
 * field updaters for the two volatile fields, or, if those updaters cannot be created, one that
 * locks on the future. decrementRemainingViaHelper and getOrCreateSuppressedExceptions go through
 * whichever helper was chosen. Subclasses give the starting count to the constructor and implement
 * populateSuppressedExceptions to fill the set.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.j2objc.annotations.ReflectionSupport;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Future base that counts down a number of remaining inputs and lazily collects a set of
 * throwables.
 */
@GwtCompatible(emulated = true)
@ReflectionSupport(value = ReflectionSupport.Level.FULL)
public abstract class SuppressedExceptionsFuture<OutputT>
        extends AbstractFuture<OutputT> {
  private static final Logger logger =
          Logger.getLogger(SuppressedExceptionsFuture.class.getName());

  /**
   * Assigned once in the static initializer and shared by every instance, so all futures use the
   * same strategy.
   */
  private static final AbstractHelper helper;

  // Field names are looked up by name by the field updaters below.
  private volatile Set<Throwable> suppressedExceptions = null;
  /**
   * Inputs still outstanding; set by the constructor and lowered by the decrement methods, each of
   * which returns the value after decrementing.
   */
  private volatile int remaining;

  public abstract static class AbstractHelper {
    /**
     * A private constructor means only classes nested in SuppressedExceptionsFuture can extend the
     * helper; the future is passed to each method because one helper serves every instance.
     */
    private AbstractHelper() {
    }

    public abstract void replaceSuppressedExceptions(
            SuppressedExceptionsFuture fut, Set<Throwable> expect, Set<Throwable> update);

    public abstract int decrementRemaining(SuppressedExceptionsFuture fut);
  }

  public static final class SynchronizedHelper extends AbstractHelper {
    private SynchronizedHelper() {
    }

    @Override
    public void replaceSuppressedExceptions(
            SuppressedExceptionsFuture fut, Set<Throwable> expect, Set<Throwable> update) {
      // Both methods lock the same future's monitor, so a swap and a decrement on one future never
      // interleave. The test compares references, so an equal but distinct set does not match.
      synchronized (fut) {
        if (fut.suppressedExceptions == expect) {
          fut.suppressedExceptions = update;
        }
      }
    }

    @Override
    public int decrementRemaining(SuppressedExceptionsFuture fut) {
      synchronized (fut) {
        // Pre-decrement returns the new value: a count of 3 becomes 2 and 2 is returned.
        return --fut.remaining;
      }
    }
  }

  /**
   * Lock-free helper built on field updaters. The updaters look up the fields
   * "suppressedExceptions" and "remaining" by name, so renaming or changing the type of either
   * field makes construction fail and selects the fallback.
   */
  public static final class AtomicHelper extends AbstractHelper {
    public final AtomicReferenceFieldUpdater<SuppressedExceptionsFuture, Set<Throwable>>
            suppressedExceptionsUpdater;
    public final AtomicIntegerFieldUpdater<SuppressedExceptionsFuture> remainingUpdater;

    public AtomicHelper(
            AtomicReferenceFieldUpdater suppressedExceptionsUpdater,
            AtomicIntegerFieldUpdater remainingUpdater) {
      this.suppressedExceptionsUpdater = suppressedExceptionsUpdater;
      this.remainingUpdater = remainingUpdater;
    }

    @Override
    public void replaceSuppressedExceptions(
            SuppressedExceptionsFuture fut, Set<Throwable> expect, Set<Throwable> update) {
      // The boolean result is discarded; callers learn the outcome by re-reading the field.
      suppressedExceptionsUpdater.compareAndSet(fut, expect, update);
    }

    @Override
    public int decrementRemaining(SuppressedExceptionsFuture fut) {
      return remainingUpdater.decrementAndGet(fut);
    }
  }

  static {
    AbstractHelper tempHelper;
    Throwable thrownReflectionFailure = null;

    try {
      // Catching Throwable means any failure while building the updaters, including errors,
      // selects the locking helper instead of failing class initialization.
      tempHelper = new AtomicHelper(
              AtomicReferenceFieldUpdater.newUpdater(
                      SuppressedExceptionsFuture.class, Set.class, "suppressedExceptions"),
              AtomicIntegerFieldUpdater.newUpdater(SuppressedExceptionsFuture.class, "remaining"));
    } catch (Throwable reflectionFailure) {
      // Fall back to locking when the field updaters cannot be created.
      thrownReflectionFailure = reflectionFailure;
      tempHelper = new SynchronizedHelper();
    }

    // Set before logging so the helper is assigned whichever branch ran; only a failure is logged.
    helper = tempHelper;
    if (thrownReflectionFailure != null) {
      logger.log(Level.SEVERE, "SafeAtomicHelper is broken!", thrownReflectionFailure);
    }
  }

  /**
   * Example: a starting count of 3 makes successive decrementRemainingViaHelper calls return 2, 1,
   * then 0.
   */
  public SuppressedExceptionsFuture(int startingRemaining) {
    remaining = startingRemaining;
  }

  /**
   * Called with a new, empty concurrent set before that set is published. Under a race it can run
   * once per competing caller, each on its own set, and only one of those sets is kept.
   */
  public abstract void populateSuppressedExceptions(Set<Throwable> suppressed);

  public static Set getSuppressedExceptions(SuppressedExceptionsFuture future) {
    return future.suppressedExceptions;
  }

  public static Set setSuppressedExceptions(SuppressedExceptionsFuture future, Set newSet) {
    future.suppressedExceptions = newSet;
    return newSet;
  }

  public static int decrementRemainingCounter(SuppressedExceptionsFuture future) {
    return --future.remaining;
  }

  /**
   * After clearing, the next getOrCreateSuppressedExceptions builds and populates a fresh set.
   */
  public final void clearSuppressedExceptions() {
    this.suppressedExceptions = null;
  }

  public final int decrementRemainingViaHelper() {
    return helper.decrementRemaining(this);
  }

  public final Set<Throwable> getOrCreateSuppressedExceptions() {
    Set<Throwable> suppressed = this.suppressedExceptions;
    if (suppressed == null) {
      Set<Throwable> newSet = Sets.newConcurrentHashSet();
      populateSuppressedExceptions(newSet);
      // The swap succeeds only while the field is still null. Re-reading afterwards gives every
      // racing caller the set that won, even a caller whose own set was discarded.
      helper.replaceSuppressedExceptions(this, null, newSet);
      suppressed = this.suppressedExceptions;
    }
    return suppressed;
  }
}
