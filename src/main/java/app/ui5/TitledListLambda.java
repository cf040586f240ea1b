/*
 * Captures the arguments of one icon-and-text row so that it can be redrawn later from just a
 * composer and a changed value. Invoking it recomputes the first flag set and forwards everything
 * to ComposeBlocks.IconTextRow.
 */
package app.ui5;

import java.util.List;

import runtime.ComposeSetter;
import runtime.Composer;

import shapes.Shape;

public final class TitledListLambda implements functions.SuspendFunction2 {
    public final String text;
    public final List items;
    public final functions.Function0 onClick;
    public final ui.Modifier modifier;
    /**
     * Holds a Shape even though the field is named colors, and is passed to IconTextRow in the
     * fifth position.
     */
    public final Shape colors;
    public final float elevation;
    public final int changedFlags;
    public final int changedFlags2;

    public TitledListLambda(String text, List items, functions.Function0 onClick, ui.Modifier modifier, Shape colors, float elevation, int changedFlags, int changedFlags2) {
        this.text = text;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Stored flags 6 become 6 | 1 = 7 before recomputation.
        int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
        float elevation = this.elevation;
        int changedFlags2 = this.changedFlags2;
        // The second flag set is passed exactly as stored, without going through
        // updateChangedFlags.
        ComposeBlocks.IconTextRow(text, items, onClick, modifier, colors, elevation, composer, updated, changedFlags2);
        return core.Unit.INSTANCE;
    }
}
