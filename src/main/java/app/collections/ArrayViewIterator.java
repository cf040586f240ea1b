/*
 * Walks a flat array of alternating keys and values and returns entries, keys or values depending
 * on kind.
 */
package app.collections;

public final class ArrayViewIterator extends ArrayIterator{
    public final int kind;
    public ArrayViewIterator(int wtf) {
        this.kind = wtf;
    }
    // Elements are stored as key/value pairs, so every step advances by two slots.
    @Override
    public final Object next() {
        // Kind 0 wraps the pair in a KeyValueEntry, kind 1 returns the key slot, and any other
        // kind the value slot after it. With elements [a, 1, b, 2], kind 2 returns 1 and then 2.
        switch (this.kind){
            case 0: {
                int position = index;
                index = position + 2;
                return new KeyValueEntry(0, elements[position], elements[position + 1]);
            }
            case 1: {
                int position = index;
                index = position + 2;
                return elements[position];
            }
            default: {
                int position = index;
                index = position + 2;
                return elements[position + 1];
            }
        }
    }
}
