/*
 * Holds the arguments of a FadeInOutBox call so the composer can run it again later. invoke casts
 * its first argument to a Composer, unboxes the integer second argument without using it, and
 * passes the stored values plus the stored flags, with their lowest bit set through
 * updateChangedFlags.
 */
package app.capture;

import app.ui2.UiUtils;
import base.Unit;
import functions.Function1;
import functions.Function2;
import runtime.ComposeSetter;
import runtime.Composer;
import ui.Modifier;

public final class ActionInvoker implements Function2 {
    public final boolean enabled;

    public final Function1 onChange;

    public final boolean checked;

    public final boolean showLabel;

    public final Modifier modifier;

    public final int flags;

    /**
     * Arguments come in the order invoke forwards them, so the second boolean goes into showLabel
     * and the third into checked, whatever the order of the field declarations.
     */
    public ActionInvoker(boolean z, Function1 function1, Modifier modifier, boolean z2, boolean z3, int i) {
        this.enabled = z;
        this.onChange = function1;

        this.modifier = modifier;

        this.showLabel = z2;

        this.checked = z3;

        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A second argument that is not an Integer throws ClassCastException at the unboxing line
        // above, before anything renders.
        UiUtils.FadeInOutBox(this.enabled, this.onChange, this.modifier, this.showLabel, this.checked, composer, ComposeSetter.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
