/*
 * Groups small, independent methods that each repeat one of a few patterns: printing a fixed
 * greeting, comparing a saved wall-clock reading with later readings, raising a checked exception
 * wrapped in an unchecked one, returning a new Date, and running an empty counted loop. The class
 * has no fields, and no method calls another or uses another's result, so they can be called in
 * any order. Variants within each pattern differ only in the names of their locals.
 */
package unnamed;

import java.util.Date;

public class ClockAndDateDemo
{

    /**
     * Never reads args, so null, an empty array or any contents give the same result: Hello and a
     * line separator are written to System.out.
     */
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

    /**
     * Output goes through System.out, so a stream installed with System.setOut before the call
     * receives the greeting instead of the console.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The saved value is compared against two separate later readings instead of one, so the
     * printed branch reflects two moments. Example: saved 1000, the first re-read gives 1000 (not
     * less), the second gives 1001 (not equal), so the forward message prints even though the
     * first comparison saw no change.
     */
    public void checkClockOne()
    {
        // currentTimeMillis follows the system wall clock, which can be set backwards, so the
        // less-than branch is reachable.
        long time1 = System.currentTimeMillis();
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

    /**
     * Same three-way test; because the else covers every case the first two miss, exactly one
     * message is printed per call.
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

    public void checkClockTen()
    {
        long startingPoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < startingPoint) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startingPoint) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the Exception carrying the message Failed is caught at once and
     * rethrown as a RuntimeException whose getCause() is that Exception. Because the rethrown type
     * is unchecked, the method needs no throws clause.
     */
    public void throwWrappedFailureOne()
    {
        // Callers that catch RuntimeException must call getCause() to reach the Failed message and
        // its stack trace.
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedFailureTwo()
    {
        try { throw new Exception("Failed"); } catch(Exception exception) { throw new RuntimeException(exception); }
    }

    public void throwWrappedFailureThree()
    {
        try { throw new Exception("Failed"); } catch(Exception ex) { throw new RuntimeException(ex); }
    }

    public void throwWrappedFailureFour()
    {
        try { throw new Exception("Failed"); } catch(Exception failure) { throw new RuntimeException(failure); }
    }

    public void throwWrappedFailureFive()
    {
        try { throw new Exception("Failed"); } catch(Exception excuse) { throw new RuntimeException(excuse); }
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds. Date is mutable, so
     * a caller changing the returned object does not change what other calls return.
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

    public Date createCurrentDateEight()
    {
        return new Date();
    }

    public Date createCurrentDateNine()
    {
        return new Date();
    }

    public Date createCurrentDateTen()
    {
        return new Date();
    }

    /**
     * The body is empty, so the loop only steps its local counter from 0 to 9 and leaves no result
     * or side effect once the method returns.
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

    public void spinLoopSix()
    {
        for (int j = 0; j < 10; j++) {
        }
    }

    public void spinLoopSeven()
    {
        for (int w = 0; w < 10; w++) {
        }
    }

    public void spinLoopEight()
    {
        for (int h = 0; h < 10; h++) {
        }
    }

    public void spinLoopNine()
    {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopTen()
    {
        // The bound is the literal 10, so every call runs the same number of iterations whatever
        // the object's state.
        for (int counter = 0; counter < 10; counter++) {
        }
    }
}
