/*
 * Stores every argument for ToggleDefaults.ActionButton and calls it again with the given composer
 * on each invocation. This lets the same button be composed repeatedly with identical inputs.
 */
package app.flow3;

import buttons.ButtonColors;

import functions.Function0;
import functions.SuspendFunction2;

import runtime.ComposeSetter;
import runtime.Composer;

import ui.Modifier;

import core.Unit;

public final class PanelActionLambda implements SuspendFunction2 {
    public final Function0 action;
    public final DailyRecurrenceCompanion state;
    public final ButtonColors icon;
    public final String label;
    public final boolean enabled;
    public final Modifier modifier;
    public final long durationMillis;
    public final long animationDelay;
    public final boolean visible;
    /**
     * Only flags gets its low bit set and passes through updateChangedFlags; changedFlags is
     * handed to ActionButton unchanged as the last argument.
     */
    public final int flags;
    public final int changedFlags;

    public PanelActionLambda(Function0 action, DailyRecurrenceCompanion state, ButtonColors icon, String label, boolean enabled, Modifier modifier, long durationMs, long delay, boolean visible, int flags, int changedFlags) {
        this.action = action;
        this.state = state;
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.durationMillis = durationMs;
        this.animationDelay = delay;
        this.visible = visible;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object callFlags) {
        // Unboxes callFlags for the typed overload, which then ignores it; a non-Integer argument
        // throws ClassCastException.
        return this.invoke((Composer) composer, ((Integer) callFlags).intValue());
    }

    public final Object invoke(Composer composer, int callFlags) {
        // ORing 1 sets the low bit, so flags 4 becomes 5 before updateChangedFlags.
        int updatedFlags = ComposeSetter.updateChangedFlags(this.flags | 1);
        ToggleDefaults.ActionButton(this.action, this.state, this.icon, this.label, this.enabled, this.modifier, this.durationMillis, this.animationDelay, this.visible, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
