package com.zenrino.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Array helpers.
 */
public class ArrayUtils {

    /**
     * Index of the first element equal to value, or -1.
     */
    public static <T> int indexOf(T[] array, T value) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == null ? value == null : array[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Null stays null; null elements become 0.
     */
    public static int[] toArray(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            Integer v = list.get(i);
            result[i] = v == null ? 0 : v;
        }
        return result;
    }

    /**
     * A new, modifiable list; null gives an empty list.
     */
    public static List<Integer> toList(int[] array) {
        List<Integer> result = new ArrayList<Integer>();
        if (array != null) {
            for (int v : array) {
                result.add(v);
            }
        }
        return result;
    }
}
