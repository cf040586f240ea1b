/*
 * Replays UiHelpers.AnimatedImageStackItem whenever invoked with a Composer. It passes the
 * captured text, fontSize, lineHeight, enabled and style in that order, then the composer and a
 * flag word. The second invoke argument is not read.
 */
package app.focusring;

import androidx.compose.ui.Modifier;

import app.compose.util.UiHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class LabelContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final float fontSize;
    public final float lineHeight;
    public final boolean enabled;
    public final Modifier style;
    public final int changedBits;

    public LabelContentLambda(String text, float fontSize, float lineHeight, boolean enabled, Modifier style, int changedBits) {
        this.text = text;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.enabled = enabled;
        this.style = style;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed in first, so captured values 2 and 3 both yield updateChangedFlags(3).
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        boolean enabled = this.enabled;
        Modifier style = this.style;
        UiHelpers.AnimatedImageStackItem(text, fontSize, lineHeight, enabled, style, composer, i);
        return Unit.INSTANCE;
    }
}
