/*
 * Captures every argument of a LazyKt.ButtonContent call so the call can be replayed later through
 * the two-argument invoke. The constructor only stores its fourteen arguments. invoke takes a
 * Composer as its first argument, adjusts two of the three stored ints with
 * ComposeSetter.updateChangedFlags, and passes everything on in the same order as the fields.
 */
package app.ui.iconbutton;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import functions.SuspendFunction2;

import graphics.Color2;
import graphics.SizeState;

import app.ui2.UiUtils;

import androidx.compose.runtime.Composer;
import runtime.ComposeSetter;

import lang.Unit;

import buttons.LazyKt;

import common.Credentials;

import colors.ButtonColors;

public final class ButtonContentLambda implements SuspendFunction2 {

    public final Modifier shape;

    public final String label;

    public final UiUtils iconSource;

    public final IconButtonSize size;

    public final SizeState style;

    public final ButtonColors shapeSpec;

    public final String contentDescription;

    public final Credentials insets;

    public final boolean enabled;

    public final Color2 border;

    public final Function0 onClick;

    /**
     * In this class width, height and padding are used only as the three trailing int arguments of
     * ButtonContent, after the composer.
     */
    public final int width;

    public final int height;

    public final int padding;

    public ButtonContentLambda(
            Modifier shape,
            String label,
            UiUtils iconSource,
            IconButtonSize size,
            SizeState style,
            ButtonColors shapeSpec,
            String contentDescription,
            Credentials insets,
            boolean enabled,
            Color2 border,
            Function0 onClick,
            int width,
            int height,
            int padding) {
        this.shape = shape;
        this.label = label;
        this.iconSource = iconSource;
        this.size = size;
        this.style = style;
        this.shapeSpec = shapeSpec;
        this.contentDescription = contentDescription;
        this.insets = insets;
        this.enabled = enabled;
        this.border = border;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException; the unboxed Number is otherwise ignored.
        Composer composer = (Composer) value;
        ((Number) changed).intValue();

        // Only the first int gets its lowest bit set before updateChangedFlags: a stored width of
        // 0 goes in as 1, and 6 goes in as 7.
        int updatedWidth = ComposeSetter.updateChangedFlags(width | 1);
        int updatedHeight = ComposeSetter.updateChangedFlags(height);
        // padding is passed through as stored, without updateChangedFlags.
        int currentPadding = padding;
        LazyKt.ButtonContent(shape, label, iconSource, size, style, shapeSpec, contentDescription, insets, enabled, border, onClick, composer, updatedWidth, updatedHeight, currentPadding);
        // The caller gets Unit.INSTANCE whatever ButtonContent did.
        return Unit.INSTANCE;
    }
}
