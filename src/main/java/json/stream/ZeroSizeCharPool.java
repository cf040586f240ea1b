/*
 * Shared ObjectPool instance constructed with argument 0; the subclass adds no behavior.
 */
package json.stream;

public final class ZeroSizeCharPool extends ObjectPool {
    public static final ZeroSizeCharPool instance = new ZeroSizeCharPool(0);

    public ZeroSizeCharPool(int i) {
        super(i);
    }
}
