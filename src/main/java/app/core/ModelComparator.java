/*
 * Orders GrokModel values by getMode, highest first, because the arguments reach compareValues
 * swapped.
 */
package app.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ModelComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((GrokModel) t2).getMode(), ((GrokModel) t).getMode());
    }
}
