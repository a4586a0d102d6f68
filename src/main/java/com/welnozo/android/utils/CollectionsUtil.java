package com.welnozo.android.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CollectionsUtil {

    /** A modifiable list holding the array's items in order; a null array gives an empty list. */
    public static <T> List<T> array2List(T[] array) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    /**
     * Up to count items picked at random from the list, without repeats. The source list is not
     * changed. A null list gives an empty list.
     */
    public static <T> List<T> createRandomList(List<T> list, int count) {
        List<T> result = new ArrayList<>();
        if (list == null || list.isEmpty() || count <= 0) {
            return result;
        }
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        result.addAll(copy.subList(0, Math.min(count, copy.size())));
        return result;
    }
}
