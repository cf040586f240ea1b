/*
 * Replays a call to i_2.t with the captured FeedMode when invoked with a Composer, passing
 * changedBits with bit 0 set through updateChangedFlags. The second invoke argument is not read.
 */
package app.focusring;

import app.feed.FeedMode;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import com.google.android.gms.internal.play_billing.i_2;

public final class ChipContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final FeedMode state;
    public final int changedBits;

    public ChipContentLambda(FeedMode state, int changedBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // kind selects a branch, but both branches make the identical i_2.t call, so the output
        // does not depend on kind.
        switch (kind) {
            case 0:
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                i_2.t(state, composer, i);
                return Unit.INSTANCE;
            default:
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                i_2.t(state, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
