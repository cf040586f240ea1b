/*
 * Stores the arguments of a LazyKt.IconContent call and replays that call when invoked with a
 * Composer. It keeps only two ints. The first is passed with its lowest bit set and run through
 * ComposeSetter.updateChangedFlags, and the second is passed as stored. The ComposableLambda held
 * in the field named modifier is forwarded as the argument just before the composer.
 */
package app.ui.iconbutton;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import functions.SuspendFunction2;

import graphics.SizeState;

import app.material.PaddingValues;
import app.ui2.UiUtils;

import androidx.compose.runtime.Composer;
import runtime.ComposeSetter;

import lang.Unit;

import buttons.LazyKt;

import lambdas.ComposableLambda;

import common.Credentials;

public final class IconContentLambda implements SuspendFunction2 {

    public final Function0 onClick;

    public final Modifier colors;

    public final UiUtils iconSource;

    public final IconButtonSize size;

    public final SizeState style;

    public final PaddingValues shapeSpec;

    public final boolean enabled;

    public final String label;

    public final Credentials insets;

    /**
     * This field is a ComposableLambda rather than a Modifier, and invoke forwards it unchanged to
     * IconContent.
     */
    public final ComposableLambda modifier;

    public final int width;

    public final int height;

    public IconContentLambda(
            Function0 onClick,
            Modifier colors,
            UiUtils iconSource,
            IconButtonSize size,
            SizeState style,
            PaddingValues shapeSpec,
            boolean enabled,
            String label,
            Credentials insets,
            ComposableLambda modifier,
            int width,
            int height) {
        this.onClick = onClick;
        this.colors = colors;
        this.iconSource = iconSource;
        this.size = size;
        this.style = style;
        this.shapeSpec = shapeSpec;
        this.enabled = enabled;
        this.label = label;
        this.insets = insets;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // A Composer must come first; the second argument must be a Number, which is unboxed and
        // then dropped.
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // Setting the low bit turns a stored width of 4 into 5 before updateChangedFlags; height
        // skips that call entirely.
        int updatedWidth = ComposeSetter.updateChangedFlags(this.width | 1);
        int currentHeight = this.height;

        ComposableLambda content = this.modifier;
        LazyKt.IconContent(this.onClick, this.colors, this.iconSource, this.size, this.style, this.shapeSpec, this.enabled, this.label, this.insets, content, composer, updatedWidth, currentHeight);
        return Unit.INSTANCE;
    }
}
