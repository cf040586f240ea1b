/*
 * Keeps the arguments of one call to com.google.android.gms.internal.measurement.I1_2.a and
 * repeats that call when invoked with a Composer, so the composition can rerun it.
 */
package app.ui.dialogs;

import app.anim.Icon;

import shapes.Shape;

import runtime.ComposeSetter;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class InfoLambda implements kotlin.jvm.functions.Function2 {

    public final String name;
    public final Modifier modifier;
    public final boolean enabled;
    public final Icon icon;
    public final Shape shape;
    public final boolean checked;
    public final int changedFlags;
    public final int flags;

    public InfoLambda(String name, Modifier modifier, boolean enabled, Icon icon, Shape shape, boolean checked, int changedFlags, int flags) {
        this.name = name;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Bit 0 of the saved changed flags is set before the update, while flags goes through as
        // stored. The other captured values are passed in the same order the constructor received
        // them.
        int newChanged = ComposeSetter.updateChangedFlags(this.changedFlags | 1);
        com.google.android.gms.internal.measurement.I1_2.a(this.name, this.modifier, this.enabled, this.icon, this.shape, this.checked, composer, newChanged, this.flags);
        return Unit.INSTANCE;
    }
}
