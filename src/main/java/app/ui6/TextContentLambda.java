/*
 * Composable callback that forwards captured text, four flags and a modifier to
 * ChatContentRenderers.renderReasoningMessage, deriving its change bits from the values stored at
 * construction.
 */
package app.ui6;

import callbacks.Callback2;

import app.ui5.ChatContentRenderers;

import core.VoidResult;

import runtime.ComposeSetter;

import runtime.UiComposer;

import ui.ViewModifier;

public final class TextContentLambda implements Callback2 {
    public final ViewModifier modifier;

    public final String text;
    public final boolean enabled;
    public final boolean checked;
    public final boolean visible;
    public final boolean selected;

    /**
     * Change bits from construction; changed is adjusted before use and changedFlags is forwarded
     * as is.
     */
    public final int changed;
    public final int changedFlags;

    public TextContentLambda(String text, boolean enabled, boolean checked, boolean visible, ViewModifier modifier, boolean selected, int changed, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.checked = checked;
        this.visible = visible;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        final ViewModifier modifier = this.modifier;
        UiComposer c = (UiComposer) composer;
        ((Integer) changedBits).getClass();

        // Bit 1 is ORed in before updateChangedFlags, so a stored 0 enters as 1 and a stored 1
        // stays 1.
        int $changed = ComposeSetter.updateChangedFlags(this.changed | 1);

        // The call order differs from the field order, because selected follows modifier here.
        ChatContentRenderers.renderReasoningMessage(
                text,
                enabled,
                checked,
                visible,
                modifier,
                selected,
                c,
                $changed,
                this.changedFlags
        );

        return VoidResult.instance;
    }
}
