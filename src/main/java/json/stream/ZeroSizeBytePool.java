/*
 * Shared ObjectPool instance constructed with argument 0; the subclass adds no behavior.
 */
package json.stream;

public final class ZeroSizeBytePool extends ObjectPool {
    public static final ZeroSizeBytePool instance = new ZeroSizeBytePool(0);

    public ZeroSizeBytePool(int i) {
        super(i);
    }
}
