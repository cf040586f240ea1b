/*
 * Stores an index, a boolean and stored flags, and replays ComposeRenderer.renderIntEffect with
 * them on each invocation. Both kind branches make the identical call.
 */
package app.ui5;

import runtime.ComposeSetter;
import runtime.Composer;

public final class IndexContentLambda implements functions.SuspendFunction2 {
    public final int kind;
    public final int index;
    public final boolean enabled;
    public final int changedFlags;

    public IndexContentLambda(int index, int changedFlags, int kind, boolean enabled) {
        this.kind = kind;
        this.index = index;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                {
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // renderIntEffect takes the recomputed flags before the composer and the
                    // boolean last, an order unlike the other renderers here. Swapping the int
                    // arguments would still compile, so keep this order.
                    ComposeRenderer.renderIntEffect(index, updated, composer, enabled);
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ComposeRenderer.renderIntEffect(index, updated, composer, enabled);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
