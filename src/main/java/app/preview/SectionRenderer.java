/*
 * Function object that re-invokes one of five composables with a stored modifier, text, changed
 * flags and default flags, choosing by kind. It is called with a Composer and an Integer; kind 0
 * adjusts the flags itself and calls q0_2.a, while kinds 1 to 4 pass everything, including the
 * Integer, to Intercom row component functions and return whatever they return.
 */
package app.preview;

import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.play_billing.q0_2;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;

import runtime.ComposeSetter;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.SuspendFunction2;

public final class SectionRenderer implements SuspendFunction2 {
    public final int kind;
    public final int changed;
    public final String text;
    public final Modifier modifier;
    public final int defaultFlags;

    /**
     * The two constructors differ only in the order of the modifier and text parameters; both fill
     * the same fields.
     */
    public SectionRenderer(Modifier modifier, String str, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.text = str;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public SectionRenderer(String str, Modifier mdmodifier, final int i, int i2, int i3) {
        this.kind = i3;
        this.text = str;
        this.modifier = mdmodifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Unboxing here throws for every kind if the second argument is null or not an Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Bit 0 is set on the saved flags before ComposeSetter.updateChangedFlags; e.g. 4
                // becomes 5.
                int bitOrAllOnes = ComposeSetter.updateChangedFlags(this.changed | 1);
                q0_2.a(this.modifier, this.text, composer, bitOrAllOnes, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                // These calls get the saved changed flags unmodified, plus the Integer argument
                // that kind 0 does not use.
                return HeaderMenuItemRowKt.c(this.modifier, this.text, this.changed, this.defaultFlags, composer, intValue);
            case 2:
                return DayDividerKt.b(this.modifier, this.text, this.changed, this.defaultFlags, composer, intValue);
            case 3:
                return SpecialNoticeKt.b(this.modifier, this.text, this.changed, this.defaultFlags, composer, intValue);
            // Any kind above 3, or negative, goes to TeamIntroKt.a.
            default:
                return TeamIntroKt.a(this.modifier, this.text, this.changed, this.defaultFlags, composer, intValue);
        }
    }
}
