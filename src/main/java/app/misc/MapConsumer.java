/*
 * Adapts a function that takes a HashMap into one of two MapTarget calls, chosen by a kind fixed
 * at construction.
 */
package app.misc;

import functions.Function1;
import java.util.HashMap;
import core.Unit;

public final class MapConsumer implements Function1 {
    public final int kind;
    public final MapTarget target;

    public MapConsumer(MapTarget target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap hashMap = (HashMap) obj;
        // Kind 0 goes to consume and every other kind goes to consumeFallback. Both return Unit,
        // and a non-HashMap argument fails the cast first.
        switch (this.kind) {
            case 0:
                this.target.consume(hashMap);
                return Unit.INSTANCE;
            default:
                this.target.consumeFallback(hashMap);
                return Unit.INSTANCE;
        }
    }
}
