/*
 * Re-runs LazyKt.labeledItem for recomposition. It keeps the item's label resource, flags,
 * modifier and expanded state, and on invoke passes them back together with the composer and
 * recomputed changed flags.
 */
package app.ui.dialogs;

import layouts.LazyKt;

import runtime.ComposeSetter;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ChangedLambda implements kotlin.jvm.functions.Function2 {

    public final int labelRes;
    public final int changedFlags;
    public final int flags;
    public final Modifier modifier;
    public final boolean expanded;

    public ChangedLambda(int labelRes, int changedFlags, int flags, Modifier modifier, boolean expanded) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.labelRes = labelRes;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Bit 0 of the saved changedFlags is set before the update so the rerun item is not
        // treated as skippable, while flags is passed through unchanged.
        int changed = ComposeSetter.updateChangedFlags(this.changedFlags | 1);
        LazyKt.labeledItem(this.labelRes, changed, this.flags, this.modifier, composer, this.expanded);
        return Unit.INSTANCE;
    }
}
