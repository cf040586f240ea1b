/*
 * Captures a modifier, a fraction, a ConversationControllerProvider, a ConnectionStatus, a
 * duration and a stroke width. On each invocation it passes all of them to F1_2.b with the given
 * composer.
 */
package app.flow3;

import com.google.android.gms.internal.measurement.F1_2;

import core.Unit;

import functions.SuspendFunction2;

import runtime.ComposeSetter;
import runtime.Composer;

import ui.Modifier;

import voice.ConnectionStatus;
import voice.ConversationControllerProvider;

public final class ModifierLambda implements SuspendFunction2 {
    public final float fraction;
    public final ConversationControllerProvider colors;
    public final ConnectionStatus shape;
    public final int flags;
    public final long duration;
    public final Modifier modifier;
    public final float strokeWidth;

    public ModifierLambda(Modifier modifier, float fraction, ConversationControllerProvider colors, ConnectionStatus shape, long duration, float strokeWidth, int flags) {
        this.modifier = modifier;
        this.fraction = fraction;
        this.colors = colors;
        this.shape = shape;
        this.duration = duration;
        this.strokeWidth = strokeWidth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object callFlags) {
        // The untyped entry point unboxes callFlags and forwards to the typed overload; a second
        // argument that is not an Integer throws ClassCastException.
        return this.invoke((Composer) composer, ((Integer) callFlags).intValue());
    }

    public final Object invoke(Composer composer, int callFlags) {
        // The stored flags feed updateChangedFlags, not callFlags. ORing 1 sets the low bit first,
        // so flags 6 becomes 7.
        int updatedFlags = ComposeSetter.updateChangedFlags(this.flags | 1);
        F1_2.b(this.modifier, this.fraction, this.colors, this.shape, this.duration, this.strokeWidth, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
