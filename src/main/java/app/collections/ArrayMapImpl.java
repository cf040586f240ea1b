package app.collections;

/**
 * Concrete ArrayMapBase that only passes its builder and iterator array to the superclass.
 */
public final class ArrayMapImpl extends ArrayMapBase{
    public ArrayMapImpl(MapBuilder builder, ArrayIterator[] trie) {
        super(builder, trie);
    }
}
