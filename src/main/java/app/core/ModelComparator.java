package app.core;

import java.util.Comparator;

import util.Comparisons;

/**
 * Sorts models by mode in descending order, because the arguments are passed swapped.
 */
public final class ModelComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return Comparisons.compareValues(((GrokModel) t2).mode, ((GrokModel) t).mode);
    }
}
