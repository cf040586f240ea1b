/*
 * Holds a modifier, six boolean states, two one-argument callbacks and four no-argument callbacks
 * for ToggleDefaults.ToggleSection. On each invocation it calls ToggleSection with them, adding
 * only the composer and two adjusted flag words.
 */
package app.flow3;

import functions.Function0;
import functions.Function1;
import functions.SuspendFunction2;

import runtime.ComposeSetter;
import runtime.Composer;

import ui.Modifier;

import core.Unit;

public final class SwitchContentLambda implements SuspendFunction2 {
    public final boolean checked;
    public final boolean enabled;
    public final boolean selected;
    public final boolean hovered;
    public final boolean focused;
    public final boolean pressed;
    public final Function1 onValueChange;
    public final Function1 onItemClick;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onAction;
    /**
     * changed and changedExtra are two separate flag words for ToggleSection. Only changed gets
     * its low bit set before updateChangedFlags; changedExtra goes through updateChangedFlags as
     * it is.
     */
    public final int changed;
    public final int changedExtra;
    public final Modifier modifier;

    public SwitchContentLambda(Modifier modifier, boolean checked, boolean enabled, boolean selected, boolean hovered, boolean focused, boolean pressed, Function1 onValueChange, Function1 onItemClick, Function0 onConfirm, Function0 onDismiss, Function0 onRetry, Function0 onAction, int changed, int changedExtra) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.selected = selected;
        this.hovered = hovered;
        this.focused = focused;
        this.pressed = pressed;
        this.onValueChange = onValueChange;
        this.onItemClick = onItemClick;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onAction = onAction;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composer, Object callFlags) {
        // Unboxes callFlags for the typed overload; a non-Integer second argument throws
        // ClassCastException.
        return this.invoke((Composer) composer, ((Integer) callFlags).intValue());
    }

    /**
     * callFlags is not used; both flag words come from the values stored at construction.
     */
    public final Object invoke(Composer composer, int callFlags) {
        int flags = ComposeSetter.updateChangedFlags(this.changed | 1);
        // No 1 is ORed in here, so a changedExtra of 0 stays free of the low bit.
        int extraFlags = ComposeSetter.updateChangedFlags(this.changedExtra);
        ToggleDefaults.ToggleSection(this.modifier, this.checked, this.enabled, this.selected, this.hovered, this.focused, this.pressed, this.onValueChange, this.onItemClick, this.onConfirm, this.onDismiss, this.onRetry, this.onAction, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}
