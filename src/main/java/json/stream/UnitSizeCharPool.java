/*
 * Shared ObjectPool instance constructed with argument 1; the subclass adds no behavior.
 */
package json.stream;

public final class UnitSizeCharPool extends ObjectPool {
    public static final UnitSizeCharPool instance = new UnitSizeCharPool(1);

    public UnitSizeCharPool(int i) {
        super(i);
    }
}
