/*
 * Plain JUnit tests of several small utilities. They cover array-to-list conversion, a nested
 * table model with value equality and its own toString, and a LinearFunction with vertical,
 * horizontal and inverse forms. They also cover a ThreadFactoryBuilder, a future that counts down
 * and builds its suppressed-exception set once, and clock and date demo classes run by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class UtilitiesTest {

    @Test
    public void arrayListsConvertEveryArrayTypeAndNullToAnEmptyList() {
        assertEquals(Arrays.asList(1, 2), ArrayLists.toIntegerList(new int[] {1, 2}));
        assertEquals(Arrays.asList(true, false), ArrayLists.toBooleanList(new boolean[] {true, false}));
        assertEquals(Arrays.asList('a'), ArrayLists.toCharacterList(new char[] {'a'}));
        assertEquals(Arrays.asList(1.5), ArrayLists.toDoubleList(new double[] {1.5}));
        assertEquals(Arrays.asList((byte) 3), ArrayLists.toByteList(new byte[] {3}));
        assertEquals(Arrays.asList(4L), ArrayLists.toLongList(new long[] {4}));
        assertEquals(Arrays.asList((short) 5), ArrayLists.toShortList(new short[] {5}));
        assertEquals(Arrays.asList(0.5f), ArrayLists.toFloatList(new float[] {0.5f}));
        assertEquals(Arrays.asList("x", "y"), ArrayLists.toList(new String[] {"x", "y"}));
        // Null arrays give an empty list, not null.
        assertTrue(ArrayLists.toIntegerList(null).isEmpty());
        assertTrue(ArrayLists.toList((String[]) null).isEmpty());
        // firstN takes the leading 2 of 3 elements, and nullList(2) gives two null entries.
        assertEquals(Arrays.asList("x", "y"), ArrayLists.firstN(2, new String[] {"x", "y", "z"}));
        assertEquals(Arrays.asList(null, null), ArrayLists.nullList(2));
    }

    @Test
    public void tableIsALombokDataModelWithItsOwnToStrings() {
        // Cells nest in groups, groups in blocks and blocks in a table. Both tables share the same
        // block, so they compare equal and hash alike.
        Table.Cell cell = new Table.Cell();
        cell.setOffset(1);
        cell.setCount(2);
        cell.setRatio(0.5);
        cell.setSize(3);
        Table.Group group = new Table.Group();
        group.setCells(new ArrayList<>(Collections.singletonList(cell)));
        Table.Block block = new Table.Block();
        block.setGroups(new ArrayList<>(Collections.singletonList(group)));
        Table one = new Table();
        one.setRows(new ArrayList<>(Collections.singletonList(block)));
        Table two = new Table();
        two.setRows(new ArrayList<>(Collections.singletonList(block)));

        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        // Cell's toString joins offset 1, count 2, ratio 0.5 and size 3 with no separator, giving
        // "120.53". The table's string puts each list in brackets and shows unset lists as null
        // and unset numbers as 0.
        assertEquals("120.53", cell.toString());
        assertEquals("[[000[120.53]null]null0null]null", one.toString());
        // An empty columns list differs from an unset one, so the tables no longer match.
        two.setColumns(new ArrayList<>());
        assertNotEquals(one, two);
    }

    @Test
    public void linearFunctionThroughPointsAndItsInverse() {
        // Through (1,3) and (3,7) the slope is (7-3)/(3-1) = 2 and the intercept is 3-2*1 = 1, so
        // x = 5 gives 11. toString prints five decimals.
        LinearFunction line = LinearFunction.through(1, 3).functionThrough(3, 7);
        assertEquals(2.0, line.slope(), 0);
        assertEquals(11.0, line.apply(5), 0);
        assertEquals("y = 2.00000 * x + 1.00000", line.toString());
        // The inverse maps 11 back to 5. Asking for it twice gives the same object, and inverting
        // it returns the original line.
        LinearFunction inverse = line.inverse();
        assertEquals(5.0, inverse.apply(11), 1e-12);
        assertSame(inverse, line.inverse());
        assertSame(line, inverse.inverse());

        // A constant is horizontal, and the inverse of the vertical line x = 4 is the constant 4.
        // An infinite slope makes a vertical line, and undefined() gives NaN for any x.
        assertTrue(LinearFunction.constant(4).isHorizontal());
        assertEquals(4.0, LinearFunction.verticalAt(4).inverse().apply(0), 0);
        assertTrue(LinearFunction.through(1, 2).withSlope(Double.POSITIVE_INFINITY).isVertical());
        assertTrue(Double.isNaN(LinearFunction.undefined().apply(1)));
    }

    @Test
    public void linearFunctionRulesForVerticalHorizontalAndBadArguments() {
        // Two points with the same x give the vertical line x = 2, whose slope() throws
        // IllegalStateException.
        LinearFunction vertical = LinearFunction.through(2, 1).functionThrough(2, 5);
        assertTrue(vertical.isVertical());
        assertFalse(vertical.isHorizontal());
        assertEquals("x = 2.00000", vertical.toString());
        assertThrows(IllegalStateException.class, vertical::slope);

        LinearFunction horizontal = LinearFunction.constant(3);
        // Inverting a horizontal line gives a vertical one, and inverting twice returns the same
        // object.
        assertTrue(horizontal.inverse().isVertical());
        assertSame(horizontal, horizontal.inverse().inverse());

        // The same point given twice, a NaN slope, a NaN value, a NaN coordinate and an infinite
        // vertical x are all rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> LinearFunction.through(2, 1).functionThrough(2, 1));
        assertThrows(IllegalArgumentException.class, () -> LinearFunction.through(0, 0).withSlope(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> LinearFunction.constant(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> LinearFunction.verticalAt(Double.POSITIVE_INFINITY));
        assertThrows(IllegalArgumentException.class, () -> LinearFunction.through(Double.NaN, 0));
    }

    @Test
    public void threadFactoryBuilderAppliesEveryOption() {
        Thread.UncaughtExceptionHandler handler = (thread, error) -> { };
        AtomicInteger backed = new AtomicInteger();
        // Every option is set, including a backing factory that counts each thread it creates.
        ThreadFactory factory = new ThreadFactoryBuilder()
                .setNameFormat("worker-%d")
                .setDaemon(true)
                .setPriority(Thread.MAX_PRIORITY)
                .setUncaughtExceptionHandler(handler)
                .setThreadFactory(runnable -> {
                    backed.incrementAndGet();
                    return new Thread(runnable);
                })
                .build();
        Thread first = factory.newThread(() -> { });
        Thread second = factory.newThread(() -> { });
        // %d is filled from a counter that starts at 0 for each factory, so the threads are named
        // worker-0 and worker-1.
        assertEquals("worker-0", first.getName());
        assertEquals("worker-1", second.getName());
        assertTrue(first.isDaemon());
        assertEquals(Thread.MAX_PRIORITY, first.getPriority());
        assertSame(handler, first.getUncaughtExceptionHandler());
        assertEquals(2, backed.get());
    }

    @Test
    public void threadFactoryBuilderChecksAndIsolatesBuiltFactories() {
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
        // Formats are checked when set: "%d %s" lacks a second argument and fails with an
        // IllegalFormatException, and null throws NullPointerException. Priorities outside
        // MIN_PRIORITY..MAX_PRIORITY throw IllegalArgumentException.
        assertThrows(java.util.IllegalFormatException.class, () -> builder.setNameFormat("%d %s"));
        assertThrows(NullPointerException.class, () -> builder.setNameFormat(null));
        assertThrows(IllegalArgumentException.class, () -> builder.setPriority(Thread.MIN_PRIORITY - 1));
        assertThrows(IllegalArgumentException.class, () -> builder.setPriority(Thread.MAX_PRIORITY + 1));
        assertThrows(NullPointerException.class, () -> builder.setThreadFactory(null));

        // build() keeps the settings of that moment and its own counter. Later builder changes
        // only reach the next factory, which names threads b- and makes them daemon, while the
        // first keeps its a- names, counts on to a-1 and stays non-daemon.
        ThreadFactory built = builder.setNameFormat("a-%d").build();
        builder.setNameFormat("b-%d").setDaemon(true);
        ThreadFactory later = builder.build();
        Thread fromBuilt = built.newThread(() -> { });
        assertEquals("a-0", fromBuilt.getName());
        assertFalse(fromBuilt.isDaemon());
        assertEquals("b-0", later.newThread(() -> { }).getName());
        assertEquals("a-1", built.newThread(() -> { }).getName());
    }

    /**
     * Counts how often the set is populated and adds one exception each time, so the test can tell
     * a kept set from a rebuilt one.
     */
    private static final class CountingFuture extends SuppressedExceptionsFuture<String> {
        final AtomicInteger populated = new AtomicInteger();

        CountingFuture(int remaining) {
            super(remaining);
        }

        @Override
        public void populateSuppressedExceptions(Set<Throwable> suppressed) {
            populated.incrementAndGet();
            suppressed.add(new IllegalStateException("input failed"));
        }
    }

    @Test
    public void suppressedExceptionsFutureCountsDownAndBuildsTheSetOnce() {
        CountingFuture future = new CountingFuture(3);
        // Starting from 3, the instance and static helpers both count down and return the new
        // remaining value: 2, 1, then 0.
        assertEquals(2, future.decrementRemainingViaHelper());
        assertEquals(1, SuppressedExceptionsFuture.decrementRemainingCounter(future));
        assertEquals(0, future.decrementRemainingViaHelper());

        // No set exists until one is asked for. The first ask populates it once, and later asks
        // return the same set.
        assertNull(SuppressedExceptionsFuture.getSuppressedExceptions(future));
        Set<Throwable> first = future.getOrCreateSuppressedExceptions();
        assertEquals(1, first.size());
        assertSame(first, future.getOrCreateSuppressedExceptions());
        assertEquals(1, future.populated.get());

        // Clearing drops the set, so the next ask builds a new one and populates it a second time.
        future.clearSuppressedExceptions();
        Set<Throwable> second = future.getOrCreateSuppressedExceptions();
        assertNotSame(first, second);
        assertEquals(2, future.populated.get());
    }

    @Test
    public void clockAndDateDemosDoWhatTheirNamesSay() throws Exception {
        // The three lines the demos may print; any other output that is neither empty nor Hello
        // fails.
        List<String> clockLines = Arrays.asList(
                "Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward");
        // seen counts five outcomes: a wrapped failure, a current Date, a Hello, nothing printed,
        // and one of the clock lines. Each must occur at least once across all the demos.
        int[] seen = new int[5];
        PrintStream original = System.out;
        // Each demo needs a public no-argument constructor. Static methods are called like main
        // with an empty array, and instance methods with no arguments.
        for (Class<?> demo : new Class<?>[] {ClockAndDateDemo.class, ClockAndDateDemoTwo.class, ClockTimeChecks.class,
                ClockTimeProbes.class, ClockTimeSamples.class, TimeProbe.class, Diagnostics.class}) {
            Object instance = demo.getConstructor().newInstance();
            for (Method method : demo.getDeclaredMethods()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // System.out is swapped for each method and restored in finally, even when the
                // call throws.
                System.setOut(new PrintStream(out, true));
                long before = System.currentTimeMillis();
                Object result;
                try {
                    result = Modifier.isStatic(method.getModifiers())
                            ? method.invoke(null, (Object) new String[0]) : method.invoke(instance);
                } catch (InvocationTargetException e) {
                    // A failing method must throw a RuntimeException that wraps a plain Exception
                    // whose message is Failed.
                    assertEquals(method.getName(), RuntimeException.class, e.getCause().getClass());
                    assertEquals(Exception.class, e.getCause().getCause().getClass());
                    assertEquals("Failed", e.getCause().getCause().getMessage());
                    seen[0]++;
                    continue;
                } finally {
                    System.setOut(original);
                }
                String printed = out.toString().trim();
                if (method.getReturnType() == Date.class) {
                    long time = ((Date) result).getTime();
                    // A returned Date must fall between the times read just before and just after
                    // the call.
                    assertTrue(method.getName(), time >= before && time <= System.currentTimeMillis());
                    seen[1]++;
                } else if (printed.equals("Hello")) {
                    seen[2]++;
                } else if (printed.isEmpty()) {
                    seen[3]++;
                } else {
                    assertTrue(demo.getSimpleName() + "." + method.getName() + ": " + printed, clockLines.contains(printed));
                    seen[4]++;
                }
            }
        }
        for (int count : seen) {
            assertTrue(count > 0);
        }
    }
}
