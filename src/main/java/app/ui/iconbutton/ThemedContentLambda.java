/*
 * Serves two composable lambdas, chosen by kind. Kind 0 draws a clickable surface: it reads start
 * and end colors from two State objects and hands them, with the click handler, enabled flag,
 * style and shape, to Surface.clickableSurface, whose content is a remembered lambda wrapping a
 * ButtonBody. Any other kind provides Dp(Float.NaN) for CompositionLocals.local and, in that
 * scope, runs a new kind-0 instance built from the same fields. Both kinds skip to the end of
 * their group when the changed flags allow it and the composer is skipping.
 */
package app.ui.iconbutton;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import functions.SuspendFunction2;

import graphics.SizeState;

import app.chat.screen.ButtonStyle;
import app.composer.CompositionLocals;
import app.composer.Surface;
import app.material.PaddingValues;

import androidx.compose.runtime.Composer;
import runtime.ComposeSetter;
import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.ProvidedValue;
import runtime.State;

import lang.Unit;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;

import common.Credentials;

import unit.Dp;

import parts.ButtonBody;

import graphics.Color2;

public final class ThemedContentLambda implements SuspendFunction2 {

    /**
     * 0 selects the surface branch of invoke; every other value selects the branch that wraps a
     * kind-0 instance in a provided composition local.
     */
    public final int kind;

    public final Function0 onClick;

    public final Modifier colors;

    public final boolean enabled;

    public final SizeState style;

    public final ButtonStyle shape;

    public final State startState;

    public final State endState;

    public final PaddingValues typography;

    public final IconButtonSize size;

    public final Credentials insets;

    /**
     * Despite its name this is the content lambda, handed to ButtonBody in the surface branch.
     */
    public final ComposableLambda modifier;

    public ThemedContentLambda(
            Function0 onClick,
            Modifier colors,
            boolean enabled,
            SizeState style,
            ButtonStyle shape,
            State startState,
            State endState,
            PaddingValues typography,
            IconButtonSize size,
            Credentials insets,
            ComposableLambda modifier,
            int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.colors = colors;
        this.enabled = enabled;
        this.style = style;
        this.shape = shape;
        this.startState = startState;
        this.endState = endState;
        this.typography = typography;
        this.size = size;
        this.insets = insets;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value, Object changed) {

        switch (this.kind) {
            case 0:
                Composer composer = (Composer) value;
                ((Number) changed).getClass();
                // Skip when the inputs are unchanged and the composer may skip
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The State values are read here each time this branch runs, not at
                    // construction, so later State changes reach the colors passed on.
                    long startColor = ((Color2) this.startState.getValue()).value;
                    long endColor = ((Color2) this.endState.getValue()).value;
                    // ButtonBody receives endState again, along with the padding values, size,
                    // insets and content lambda.
                    ComposableLambda body = ComposableLambdaKt.rememberComposableLambda(-1717545910, new ButtonBody(this.typography, this.size, this.insets, this.modifier, this.endState), composer);
                    ButtonStyle buttonShape = this.shape;

                    // Two 0.0F floats and a null fill the slots between the colors, the shape and
                    // the body; the trailing 0 and 704 are passed as given.
                    Surface.clickableSurface(this.onClick, this.colors, this.enabled, this.style, startColor, endColor, 0.0F, 0.0F, buttonShape, null, body, composer, 0, 704);
                    return Unit.INSTANCE;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                // Reached only on the skip path, after skipToGroupEnd.
                return Unit.INSTANCE;
            default:
                Composer outerComposer = (Composer) value;
                ((Number) changed).getClass();
                // The same skip test as the surface branch: a low two-bit value of 2 plus a
                // skipping composer.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) outerComposer).getSkipping()) {
                    CompositionLocal local = CompositionLocals.local;

                    Dp.Companion.getClass();

                    // Float.NaN is the Dp value supplied to CompositionLocals.local for everything
                    // composed inside the provide call below.
                    ProvidedValue providedValue = local.provides(new Dp(Float.NaN));
                    IconButtonSize buttonSize = this.size;
                    ComposableLambda content = this.modifier;
                    Function0 click = this.onClick;
                    Modifier buttonColors = this.colors;
                    boolean isEnabled = this.enabled;
                    SizeState style = this.style;
                    ButtonStyle buttonShape = this.shape;
                    State start = this.startState;
                    State end = this.endState;
                    PaddingValues paddingValues = this.typography;
                    Credentials buttonInsets = this.insets;
                    // The inner instance copies every field but fixes kind at 0, so the surface
                    // branch runs inside the provided scope; the constructor takes size after
                    // typography, unlike the field order.
                    ThemedContentLambda inner = new ThemedContentLambda(click, buttonColors, isEnabled, style, buttonShape, start, end, paddingValues, buttonSize, buttonInsets, content, 0);

                    // The kind-0 lambda is remembered against outerComposer and passed to
                    // ComposeSetter.provide with the provided value; 56 is passed as given.
                    ComposeSetter.provide(providedValue, ComposableLambdaKt.rememberComposableLambda(-1719426817, inner, outerComposer), outerComposer, 56);
                    return Unit.INSTANCE;
                }

                ((ComposerImpl) outerComposer).skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
