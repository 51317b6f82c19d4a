/*
 * Stateless clock and console probes. Static methods print a fixed line whatever arguments they
 * get. Getters return a fresh Date for the current instant. Probe methods read
 * System.currentTimeMillis several times and print whether later reads came before, equal to or
 * after the first. Failure methods always raise an unchecked exception wrapping a checked one, and
 * the tick methods run fixed ten-step empty loops. No fields are declared, so calls never affect
 * one another and need no particular order.
 */
package unnamed;

import java.util.Date;

public class ClockTimeProbes {
    /**
     * args is ignored; passing null or an empty array still prints "Hello".
     */
    public static void printDone(String[] args){
        System.out.println("Hello");
    }
    public static void sayDone(String[] args){
        System.out.println("Hello");
    }
    public static void logDone(String[] args){
        System.out.println("Hello");
    }
    public static void echoDone(String[] args){
        System.out.println("Hello");
    }
    public static void printLast(String[] args){
        System.out.println("Hello");
    }
    public static void emitDone(String[] args){
        System.out.println("Hello");
    }
    public static void notifyDone(String[] args){
        System.out.println("Hello");
    }
    public static void showDone(String[] args){
        System.out.println("Hello");
    }

    /**
     * Each condition performs its own currentTimeMillis call, so the baseline is compared against
     * two separate later readings. Example: baseline 5000, the first read is 5001 (not less) and
     * the second read is 5001 (not equal), so "Ok, time still moving forward" prints.
     */
    public void measureClock() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // Reached when the second later read equals the baseline. Example: baseline 5000, then
            // reads 5000 and 5000.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void sampleClock() {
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
     * Each call allocates a new Date holding the time of the call, so callers can modify it
     * freely.
     */
    public Date getEventDate() {
        return new Date();
    }

    public Date getLogDate() {
        return new Date();
    }

    public Date getTraceDate() {
        return new Date();
    }

    public Date getMarkerDate() {
        return new Date();
    }

    public Date getSnapshotDate() {
        return new Date();
    }

    /**
     * The checked Exception is created and caught inside the method, which then throws a
     * RuntimeException carrying it as the cause. Callers need no throws clause or catch block, yet
     * the method never returns normally.
     */
    public void failClock() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping rather than rethrowing lets the method keep a signature with no throws
            // clause while preserving the "Failed" message through getCause().
            throw new RuntimeException(e);
        }
    }

    public void pollClock() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void breakRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void crashClock() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void haltRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getPointDate() {
        return new Date();
    }

    public Date getSpanDate() {
        return new Date();
    }

    /**
     * The outcome is only printed; the method returns nothing, so a caller can act on the result
     * only by reading standard output.
     */
    public void checkClockLag() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void errorClock() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The Date comes from the moment of the call; no earlier start instant is stored anywhere to
     * return.
     */
    public Date getStartMarkerDate() {
        return new Date();
    }

    public void signalClock() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getStopDate() {
        return new Date();
    }

    public void abortNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A clock that is set back during the call can make the first test true and print the
     * time-travel line; otherwise one of the other two messages prints.
     */
    public void trackClock() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void faultClock() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void sampleTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void probeClock() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void scanClock() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClock() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void errorOut() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void faultOut() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Iterates ten times with an empty body; it neither sleeps nor reads the clock, so how long it
     * takes depends only on the executing thread.
     */
    public void waitClock() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTick() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void countTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same fixed ten-step empty loop; the counter never leaves the method.
     */
    public void waitTick() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
