/*
 * Captures every argument of one grid cell so that the cell can be re-run later with just a
 * composer and a changed value. Invoking it recomputes the flags and forwards all stored values to
 * MessageRendererKt.renderGridCell.
 */
package app.ui5;

import chat.ImageGenerationData;

import runtime.ComposeSetter;
import runtime.Composer;

public final class FieldContentLambda implements functions.SuspendFunction2 {
    public final horizon.SharedTransitionScopeWrapper scope;
    public final ImageGenerationData style;
    public final float weight;
    public final ui.Modifier modifier;
    public final functions.Function1 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;

    public FieldContentLambda(horizon.SharedTransitionScopeWrapper scope, ImageGenerationData style, float weight,
            ui.Modifier modifier, functions.Function1 onClick, boolean enabled, boolean selected, int changedFlags) {
        this.scope = scope;
        this.style = style;
        this.weight = weight;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The unboxed changed value is only null-checked. The stored flags, with the lowest bit
        // set (for example 4 becomes 5), drive the call instead.
        int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
        ImageGenerationData style = this.style;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        // Arguments go in the order scope, style, weight, modifier, onClick, enabled, selected,
        // then the composer and flags.
        MessageRendererKt.renderGridCell(scope, style, weight, modifier, onClick, enabled, selected, composer, updated);
        return core.Unit.INSTANCE;
    }
}
