/*
 * Function object that re-invokes one of two composables over a stored list of markdown blocks and
 * a modifier, choosing by kind. It is called with a Composer and an Integer, passes the saved
 * changed flags on after adjusting them, and returns Unit.
 */
package app.preview;

import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.play_billing.q0_2;

import java.util.List;

import functions.SuspendFunction2;

import runtime.ComposeSetter;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class BlockRenderer implements SuspendFunction2 {
    public final int kind;
    public final int changed;
    public final Modifier modifier;
    public final List markdownBlocks;

    public BlockRenderer(List markdownBlocks, Modifier mdmodifier, int i, int i2) {
        this.kind = i2;
        this.markdownBlocks = markdownBlocks;
        this.modifier = mdmodifier;
        this.changed = i;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 calls q0_2.o and any other kind calls q0_2.l, with the same arguments.
        switch (kind) {
            case 0: {
                // Bit 0 is set on the saved flags before ComposeSetter.updateChangedFlags; e.g.
                // changed 6 becomes 7.
                int bitOrAllOnes = ComposeSetter.updateChangedFlags(this.changed | 1);
                q0_2.o(this.markdownBlocks, this.modifier, composer, bitOrAllOnes);
                return Unit.INSTANCE;
            }
            default: {
                int bitOrAllOnes = ComposeSetter.updateChangedFlags(this.changed | 1);
                q0_2.l(this.markdownBlocks, this.modifier, composer, bitOrAllOnes);
                return Unit.INSTANCE;
            }
        }
    }
}
