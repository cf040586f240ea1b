/*
 * Shared ObjectPool instance constructed with argument 1; the subclass adds no behavior.
 */
package json.stream;

public final class UnitSizeBytePool extends ObjectPool {
    public static final UnitSizeBytePool instance = new UnitSizeBytePool(1);

    public UnitSizeBytePool(int i) {
        super(i);
    }
}
