/*
 * Base for read-only iterators over part of an object array. hasNext compares index with size,
 * remove always throws, and subclasses supply next. elements starts as the shared EMPTY buffer
 * until a caller assigns one.
 */
package app.collections;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ArrayIterator  implements Iterator, KMappedMarker  {
    public Object[] elements;
    public int index;
    public int size;

    {
        elements = DailyRecurrenceCompanion.EMPTY.buffer;
    }
    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
