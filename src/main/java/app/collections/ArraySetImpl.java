package app.collections;

/**
 * Concrete ButtonActionSerializer that only passes its node and iterator path to the superclass.
 */
public final class ArraySetImpl extends ButtonActionSerializer {
    public ArraySetImpl(DailyRecurrenceCompanion node, ArrayIterator[] path) {
        super(node, path);
    }
}
