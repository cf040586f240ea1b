/*
 * Declares three abstract factory methods that each produce an untyped object.
 */
package app.state;

public abstract class ResultHolder {
    public abstract Object createPrimary();
    public abstract Object createSecondary();
    public abstract Object createTertiary();
}
