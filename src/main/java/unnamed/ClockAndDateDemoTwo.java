/*
 * Collects the same kinds of independent methods in a mixed order: fixed greetings, three-way
 * comparisons of a saved wall-clock reading against later readings, checked exceptions rethrown
 * wrapped as unchecked, fresh Date objects and empty counted loops. There are no fields and no
 * calls between the methods, so any order of calls gives the same per-method behaviour.
 */
package unnamed;

import java.util.Date;

public class ClockAndDateDemoTwo {

  /**
   * Ignores args, so null or an empty array behaves the same; writes Hello and a line separator to
   * System.out.
   */
  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  /**
   * The if and the else-if each call currentTimeMillis again, so two different later readings are
   * compared with time1. Example: time1 is 500, the first re-read is 501 (not less), the second is
   * 501 (not equal), so the forward message prints.
   */
  public void checkClockOne()
  {
    long time1 = System.currentTimeMillis();
    // The wall clock can be set backwards by the system, which is the only way this comparison can
    // be true.
    if (System.currentTimeMillis() < time1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockTwo()
  {
    long firstTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < firstTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == firstTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always throws: the Exception with message Failed is caught immediately and rethrown as a
   * RuntimeException with that Exception as its cause, so the method never completes normally and
   * declares no checked exception.
   */
  public void throwWrappedFailureOne()
  {
    try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
  }

  public void checkClockThree()
  {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * An empty body means the counter runs from 0 to 9 and nothing outside the method is read or
   * changed.
   */
  public void spinLoopOne()
  {
    for (int index = 0; index < 10; index++) {
    }
  }

  public void spinLoopTwo()
  {
    for (int k = 0; k < 10; k++) {
    }
  }

  public void throwWrappedFailureTwo()
  {
    try { throw new Exception("Failed"); } catch(Exception exception) { throw new RuntimeException(exception); }
  }

  public void throwWrappedFailureThree()
  {
    try { throw new Exception("Failed"); } catch(Exception ex) { throw new RuntimeException(ex); }
  }

  /**
   * Every call returns a newly allocated Date set to the current time in milliseconds, so no two
   * callers share a mutable instance.
   */
  public Date createCurrentDateOne()
  {
    return new Date();
  }

  public Date createCurrentDateTwo()
  {
    return new Date();
  }

  public Date createCurrentDateThree()
  {
    return new Date();
  }

  public void checkClockFour()
  {
    long initialTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < initialTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == initialTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailureFour()
  {
    try { throw new Exception("Failed"); } catch(Exception failure) { throw new RuntimeException(failure); }
  }

  /**
   * Same pattern as the other clock checks: one saved reading, then a fresh reading for each
   * comparison, with the final else covering any later-reading case the first two tests miss.
   */
  public void checkClockFive()
  {
    long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockSix()
  {
    long timeStamp = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockSeven()
  {
    long currentTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createCurrentDateFour()
  {
    return new Date();
  }

  public Date createCurrentDateFive()
  {
    return new Date();
  }

  public Date createCurrentDateSix()
  {
    return new Date();
  }

  public Date createCurrentDateSeven()
  {
    return new Date();
  }

  public void checkClockEight()
  {
    long originTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < originTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == originTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinLoopThree()
  {
    for (int x = 0; x < 10; x++) {
    }
  }

  public void spinLoopFour()
  {
    for (int y = 0; y < 10; y++) {
    }
  }

  public void spinLoopFive()
  {
    for (int pause = 0; pause < 10; pause++) {
    }
  }

  public void throwWrappedFailureFive()
  {
    try { throw new Exception("Failed"); } catch(Exception excuse) { throw new RuntimeException(excuse); }
  }

  public void spinLoopSix()
  {
    for (int j = 0; j < 10; j++) {
    }
  }

  public void checkClockNine()
  {
    long initialMoment = System.currentTimeMillis();
    if (System.currentTimeMillis() < initialMoment) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == initialMoment) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The wrapped Exception stays available through getCause(), so its message Failed and stack
   * trace reach a handler of the RuntimeException.
   */
  public void throwWrappedFailureSix()
  {
    try { throw new Exception("Failed"); } catch(Exception exception) { throw new RuntimeException(exception); }
  }

  public void throwWrappedFailureSeven()
  {
    try { throw new Exception("Failed"); } catch(Exception failure) { throw new RuntimeException(failure); }
  }

  public void throwWrappedFailureEight()
  {
    try { throw new Exception("Failed"); } catch(Exception excuse) { throw new RuntimeException(excuse); }
  }

  public Date createCurrentDateEight()
  {
    return new Date();
  }

  public Date createCurrentDateNine()
  {
    return new Date();
  }

  /**
   * Date is mutable, so returning a new object per call keeps a caller's changes from reaching
   * other callers.
   */
  public Date createCurrentDateTen()
  {
    return new Date();
  }
}
