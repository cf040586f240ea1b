/*
 * Stores two booleans and stored flags, then replays ComposeRenderer.renderBooleanEffect with them
 * whenever the composer invokes it. Both kind branches make the identical call, so kind does not
 * change the outcome.
 */
package app.ui5;

import runtime.ComposeSetter;
import runtime.Composer;

public final class FlagsContentLambda implements functions.SuspendFunction2 {
    public final int kind;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;

    public FlagsContentLambda(int changedFlags, int kind, boolean enabled, boolean selected) {
        this.kind = kind;
        this.enabled = enabled;
        this.selected = selected;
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
                    // The lowest bit of the stored flags is set before recomputation; for example,
                    // 2 becomes 3.
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ComposeRenderer.renderBooleanEffect(enabled, selected, composer, updated);
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ComposeRenderer.renderBooleanEffect(enabled, selected, composer, updated);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
