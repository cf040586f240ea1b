/*
 * Bundles five values that are created together when the holder is constructed. Two HistoryBuffers
 * are built with sizes 3 and 500, and three MutableSlots hold a CacheConfig, a color and a default
 * spec.
 */
package app.ui5;

import graphics.ColorKt;

import runtime.ComposeSetter;
import runtime.HistoryBuffer;
import runtime.MutableSlot;

import spec.SpecDefaults;

public final class LocalCacheHolder {
    public final HistoryBuffer smallCache = new HistoryBuffer(3);
    /**
     * Field initializers run before the constructor body, so this slot and smallCache exist before
     * the other three fields are assigned.
     */
    public final MutableSlot lazyCache = ComposeSetter.mutableSlotOf(new cache.CacheConfig(15));
    public final MutableSlot timeoutCache;
    public final HistoryBuffer largeCache;
    public final MutableSlot defaultCache;

    public LocalCacheHolder() {
        // ARGB 0xFFEBEAEE
        long color = ColorKt.colorOf(4293651182L);
        // Wraps the packed long color in Color2 so the slot holds an object rather than a raw
        // long.
        this.timeoutCache = ComposeSetter.mutableSlotOf(new graphics.Color2(color));
        this.largeCache = new HistoryBuffer(500);
        this.defaultCache = ComposeSetter.mutableSlotOf(SpecDefaults.defaultSpec);
    }
}
