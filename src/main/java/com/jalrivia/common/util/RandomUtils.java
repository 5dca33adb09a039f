/*
 * Draws distinct random positions without replacement, either as sorted ints below a bound or as
 * the matching elements of a list, kept in list order.
 */
package com.jalrivia.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 随机的工具
 *
 */
public class RandomUtils {

    /**
     * Returns pick distinct values in [0, max), sorted ascending; pick must lie between 1 and max.
     */
    public static int[] randomPick(int max, int pick) {
        if (pick < 1) {
            throw new IllegalArgumentException("参数 pick 必须大于或等于1");
        } else if (max < 1) {
            throw new IllegalArgumentException("参数 max 必须大于或等于1");
        } else if (pick > max) {
            throw new IllegalArgumentException("参数 pick 必须小于或等于 max");
        }

        int[] result = new int[pick];
        int[] source = new int[max];
        for (int i = 0; i < source.length; i++) {
            source[i] = i;
        }

        Random random = new Random();

        for (int i = 0; i < pick; i++) {
            // Each drawn value is swapped into the tail, which grows by one each round and is
            // never drawn from again; e.g. with max 5, drawing index 1 first leaves 0,4,2,3,1, and
            // the next draw covers only the first four.
            int index = random.nextInt(max - i);

            int selected = source[index];
            result[i] = selected;

            source[index] = source[max - 1 - i];
            source[max - 1 - i] = selected;
        }

        Arrays.sort(result);

        return result;
    }

    public static <T> List<T> randomPick(int pick, List<T> source) {
        if (pick > source.size()) {
            throw new IllegalArgumentException();
        }

        // An empty list, or a pick below 1, is rejected by the int version.
        int[] indexes = randomPick(source.size(), pick);

        List<T> result = new ArrayList<>(pick);

        int listIndex = 0;
        int arrayIndex = 0;

        for (T t : source) {
            // The indexes are sorted, so one pass over the list matches them in order and stops
            // after the last one.
            if (listIndex == indexes[arrayIndex]) {
                result.add(t);
                if (++arrayIndex == pick) {
                    break;
                }
            }
            listIndex++;
        }

        return result;
    }

}
