/*
 * Stateless clock and console helpers. Static greeters print a fixed line. Getters return Date
 * objects stamped at the moment of the call. Checker methods compare successive
 * System.currentTimeMillis readings and print one of three messages. Failure methods always end by
 * throwing an unchecked exception. Loop methods run a fixed number of empty iterations. The class
 * declares no fields, so instances share no state and the order of calls never changes any result.
 * All output goes to System.out, and only the Date getters hand a value back to the caller.
 */
package unnamed;

import java.util.Date;

public class ClockTimeChecks {
    /**
     * The args array is never read, so null, an empty array or any contents all give the same
     * single "Hello" line; every static greeter in this class behaves the same way.
     */
    public static void printHi(String[] args){
        System.out.println("Hello");
    }
    public static void greetUser(String[] args){
        System.out.println("Hello");
    }
    public static void sayHi(String[] args){
        System.out.println("Hello");
    }
    public static void showHi(String[] args){
        System.out.println("Hello");
    }
    public static void displayHi(String[] args){
        System.out.println("Hello");
    }
    public static void logHi(String[] args){
        System.out.println("Hello");
    }
    public static void replyHi(String[] args){
        System.out.println("Hello");
    }
    public static void emitHi(String[] args){
        System.out.println("Hello");
    }
    public static void echoHi(String[] args){
        System.out.println("Hello");
    }
    public static void broadcastHi(String[] args){
        System.out.println("Hello");
    }
    public static void outputHi(String[] args){
        System.out.println("Hello");
    }
    public static void notifyHi(String[] args){
        System.out.println("Hello");
    }
    public static void printWelcome(String[] args){
        System.out.println("Hello");
    }
    public static void relayHi(String[] args){
        System.out.println("Hello");
    }
    public static void signalHi(String[] args){
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception and catches it at once, so callers only ever see a
     * RuntimeException whose getCause() is an Exception with message "Failed". The method never
     * returns normally, and it needs no throws clause because the checked exception never leaves
     * the try block.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the inner "Failed" exception in the stack trace beneath
            // the RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes a baseline reading, then takes a fresh reading inside each condition, so the less-than
     * test and the equality test compare the baseline against two different later readings.
     * Example: baseline 1000, first test reads 1000 (not less), second test reads 1001 (not
     * equal), so "moving forward" prints even though the clock had not advanced at the first test.
     */
    public void checkTimeOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        // This branch can only be taken if the wall clock is set back between reads, because
        // currentTimeMillis follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Builds a new Date from the current time on every call, so two calls return distinct objects,
     * and mutating one does not affect later results.
     */
    public Date getRecordDate() {
        return new Date();
    }

    public Date getBeginDate() {
        return new Date();
    }

    public Date getFinishDate() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkTimeOrder; the printed line depends only on the clock
     * values read during this call, never on earlier calls.
     */
    public void inspectTimeFlow() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void inspectTimeOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void auditTimeFlow() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void measureTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTravel() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void crashWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void crashWithText() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With no stored timestamp to return, the Date reflects when this method runs.
     */
    public Date getLoggedDate() {
        return new Date();
    }

    public Date getStampDate() {
        return new Date();
    }

    public void checkTimeStall() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other failure methods, it always throws, so any code placed after a call to it in
     * the same block never runs.
     */
    public void signalError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSpin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void auditTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void monitorTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void observeTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeJump() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs exactly ten empty iterations with no sleep and no side effect, so its running time is
     * not tied to the clock and it gives the caller nothing to observe.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The counter is local and discarded when the method returns, so no count reaches the caller.
     */
    public void countSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
