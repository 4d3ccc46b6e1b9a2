/*
 * Converts Priority values to the stored integers 0, 1 and 2 and back again. The reverse
 * SparseArray is built from the forward map when the class loads, so the two start out consistent.
 * Each lookup throws on a value that has no entry.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import scheduling.Priority;

import strings.Strings;

/**
 * Maps between {@link Priority} enum and integer store value
 */

public final class PriorityMapping {

    public static HashMap<Priority, Integer> valueByPriority;
    public static SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        valueByPriority = new HashMap<>();
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // Generate reverse mapping
        for (Priority key : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(key), key);
        }
    }

    public static Priority fromValue(int priorityValue) {
        Priority result = priorityByValue.get(priorityValue);
        if (result == null) {
            // For example, fromValue(2) returns HIGHEST, while fromValue(3) throws here.
            throw new IllegalArgumentException(Strings.format("Unknown Priority for value ", priorityValue));
        }
        return result;
    }

    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            // A Priority not put in the static block, such as one other than DEFAULT, VERY_LOW and
            // HIGHEST, ends up here.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }
}
