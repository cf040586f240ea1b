/*
 * Holds one mutable untyped value that can be shared and replaced by reference.
 */
package app.state;

public final class ValueHolder {
    public Object value;
}
