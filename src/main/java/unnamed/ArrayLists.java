package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayLists {

    private ArrayLists() {
    }

    public static List<Boolean> toBooleanList(boolean[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Boolean> list = new ArrayList<>(array.length);
        for (boolean v : array) {
            list.add(Boolean.valueOf(v));
        }
        return list;
    }

    public static <T> List<T> firstN(int n, T[] array) {
        List<T> newList = new ArrayList<T>(n);
        for (int i = 0; i < n; i++) {
            newList.add(array[i]);
        }
        return newList;
    }

    public static <T> List<T> nullList(int size) {
        List<T> newList = new ArrayList<T>(size);
        for (int i = 0; i < size; i++) {
            newList.add(null);
        }
        return newList;
    }

    public static List<Character> toCharacterList(char[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Character> list = new ArrayList<>(array.length);
        for (char v : array) {
            list.add(Character.valueOf(v));
        }
        return list;
    }

    public static <T> List<T> toList(T[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>(array.length);
        for (T t : array) {
            list.add(t);
        }
        return list;
    }

    public static List<Integer> toIntegerList(int[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Integer> list = new ArrayList<>(array.length);
        for (int v : array) {
            list.add(Integer.valueOf(v));
        }
        return list;
    }

    public static List<Double> toDoubleList(double[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Double> list = new ArrayList<>(array.length);
        for (double v : array) {
            list.add(Double.valueOf(v));
        }
        return list;
    }

    public static List<Byte> toByteList(byte[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Byte> list = new ArrayList<>(array.length);
        for (byte v : array) {
            list.add(Byte.valueOf(v));
        }
        return list;
    }

    public static List<Long> toLongList(long[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Long> list = new ArrayList<>(array.length);
        for (long v : array) {
            list.add(Long.valueOf(v));
        }
        return list;
    }

    public static List<Short> toShortList(short[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Short> list = new ArrayList<>(array.length);
        for (short v : array) {
            list.add(Short.valueOf(v));
        }
        return list;
    }

    public static List<Float> toFloatList(float[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Float> list = new ArrayList<>(array.length);
        for (float v : array) {
            list.add(Float.valueOf(v));
        }
        return list;
    }
}
