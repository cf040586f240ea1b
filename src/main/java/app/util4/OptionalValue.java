/*
 * Holds an optional object: the no-argument constructor makes an empty holder, and the other
 * constructor rejects null. get throws NoSuchElementException when empty, and isPresent reports
 * whether a value is held.
 */
package app.util4;

import java.util.NoSuchElementException;

public final class OptionalValue {
    public final Object value;

    public OptionalValue() {
        this.value = null;
    }

    public OptionalValue(Object value) {
        if(value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    public final Object get() {
        if(this.value == null) {
            throw new NoSuchElementException("No value present");
        }
        return this.value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
