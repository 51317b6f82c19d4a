package unnamed;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CheckReturnValue;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** ThreadFactoryBuilder creates simple ThreadFactory's that can be provided to an ExecutorService. */
@GwtIncompatible
@CanIgnoreReturnValue
public final class ThreadFactoryBuilder {
  /**
   * Every option starts null, meaning "keep what the delegate factory chose"; the built factory
   * applies only the options that are non-null.
   */
  private String nameFormat = null;
  private Boolean daemon = null;
  private Integer priority = null;
  private UncaughtExceptionHandler uncaughtExceptionHandler = null;
  private ThreadFactory backingThreadFactory = null;

  public ThreadFactoryBuilder() {}

  /**
   * Sets the naming format to use when naming threads ({@link Thread#setName}) which are created
   * with this ThreadFactory.
   *
   * @param nameFormat a {@link String#format(String, Object...)}-compatible format String, to which
   *     a unique integer (0, 1, etc.) will be supplied as the single parameter. This integer will
   *     be unique to the built instance of the ThreadFactory and will be assigned sequentially.
   */
  public ThreadFactoryBuilder setNameFormat(String nameFormat) {
    // Formatting with 0 makes a malformed or null format throw here, at configuration time, rather
    // than on the first thread creation.
    doFormat(nameFormat, 0); // fail fast if the format is bad or null
    this.nameFormat = nameFormat;
    return this;
  }

  public static String format(String format, Object[] args) {
    return doFormat(format, args);
  }

  /**
   * Locale.ROOT makes number formatting independent of the default locale, so thread names are the
   * same on every machine.
   */
  private static String doFormat(String format, Object... args) {
    return String.format(Locale.ROOT, format, args);
  }

  /**
   * Sets daemon or not for new threads created with this ThreadFactory.
   *
   * @param daemon whether or not new Threads created with this ThreadFactory will be daemon threads
   */
  public ThreadFactoryBuilder setDaemon(boolean daemon) {
    this.daemon = daemon;
    return this;
  }

  /**
   * Sets the priority for new threads created with this ThreadFactory.
   *
   * @param priority the priority for new Threads created with this ThreadFactory
   */
  public ThreadFactoryBuilder setPriority(int priority) {
    // The priority must lie in Thread.MIN_PRIORITY..Thread.MAX_PRIORITY (1..10). Checking it here
    // rejects a bad value before any thread exists.
    checkArgument(
        priority >= Thread.MIN_PRIORITY,
        "Thread priority (%s) must be >= %s",
        priority,
        Thread.MIN_PRIORITY);
    checkArgument(
        priority <= Thread.MAX_PRIORITY,
        "Thread priority (%s) must be <= %s",
        priority,
        Thread.MAX_PRIORITY);
    this.priority = priority;
    return this;
  }

  /**
   * Sets the {@link UncaughtExceptionHandler} for new threads created with this ThreadFactory.
   *
   * @param uncaughtExceptionHandler the uncaught exception handler for new Threads created with
   *     this ThreadFactory
   */
  public ThreadFactoryBuilder setUncaughtExceptionHandler(
      UncaughtExceptionHandler uncaughtExceptionHandler) {
    this.uncaughtExceptionHandler = checkNotNull(uncaughtExceptionHandler);
    return this;
  }

  /**
   * Sets the backing {@link ThreadFactory} for new threads created with this ThreadFactory. Threads
   * will be created by invoking #newThread(Runnable) on this backing {@link ThreadFactory}.
   *
   * @param backingThreadFactory the backing {@link ThreadFactory} which will be delegated to during
   *     thread creation.
   */
  public ThreadFactoryBuilder setThreadFactory(ThreadFactory backingThreadFactory) {
    this.backingThreadFactory = checkNotNull(backingThreadFactory);
    return this;
  }

  /**
   * Returns a new thread factory using the options supplied during the building process. After
   * building, it is still possible to change the options used to build the ThreadFactory and/or
   * build again. State is not shared amongst built instances.
   *
   * @return the fully constructed {@link ThreadFactory}
   */
  @CheckReturnValue
  public ThreadFactory build() {
    return buildThreadFactory(this);
  }

  /**
   * Options are copied into finals so that setter calls made after build() do not change a factory
   * that was already built.
   */
  private static ThreadFactory buildThreadFactory(ThreadFactoryBuilder builder) {
    final String nameFormat = builder.nameFormat;
    final Boolean daemon = builder.daemon;
    final Integer priority = builder.priority;
    final UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
    final ThreadFactory backingThreadFactory = builder.backingThreadFactory;
    final ThreadFactory delegate =
        (backingThreadFactory != null) ? backingThreadFactory : Executors.defaultThreadFactory();

    // A counter exists only when naming is on. Each built factory owns its own counter, so two
    // factories built from one builder both start at 0.
    final AtomicLong count = (nameFormat != null) ? new AtomicLong(0) : null;
    return new ThreadFactory() {
      @Override
      public Thread newThread(Runnable runnable) {
        // The delegate creates the thread first, so the settings below override whatever it set.
        Thread result = delegate.newThread(runnable);
        if (nameFormat != null) {
          // getAndIncrement gives distinct numbers even under concurrent calls. For example,
          // "worker-%d" yields worker-0, worker-1, and so on.
          result.setName(format(nameFormat, new Object[] {count.getAndIncrement()}));
        }
        if (daemon != null) {
          result.setDaemon(daemon);
        }
        if (priority != null) {
          result.setPriority(priority);
        }
        if (uncaughtExceptionHandler != null) {
          result.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        return result;
      }
    };
  }
}
