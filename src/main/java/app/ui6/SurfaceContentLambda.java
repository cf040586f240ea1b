/*
 * Composable callback that forwards a captured AgentMessage, three flags, a modifier and a click
 * callback to ChatContentRenderers.renderReasoningItem, deriving its change bits from the values
 * stored at construction.
 */
package app.ui6;

import callbacks.Callback0;

import callbacks.Callback2;

import chat.AgentMessage;

import app.ui5.ChatContentRenderers;

import core.VoidResult;

import runtime.ComposeSetter;

import runtime.UiComposer;

import ui.ViewModifier;

public final class SurfaceContentLambda implements Callback2 {
    public final ViewModifier modifier;

    public final Callback0 onClick;
    public final AgentMessage state;
    public final boolean checked;
    public final boolean enabled;
    public final boolean visible;

    /**
     * Change bits captured at construction; changed is adjusted before use, while changedFlags is
     * passed through as is.
     */
    public final int changed;
    public final int changedFlags;

    public SurfaceContentLambda(AgentMessage state, boolean checked, boolean enabled, boolean visible, ViewModifier modifier, Callback0 onClick, int changed, int changedFlags) {
        this.state = state;
        this.checked = checked;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        final ViewModifier modifier = this.modifier;
        UiComposer c = (UiComposer) composer;
        ((Integer) changedBits).getClass();

        // Bit 1 is set before ComposeSetter.updateChangedFlags runs, so a stored value of 4 enters
        // as 5 and a stored 1 stays 1.
        int $changed = ComposeSetter.updateChangedFlags(this.changed | 1);

        // The captured values keep the constructor's order and are followed by the composer and
        // both change values.
        ChatContentRenderers.renderReasoningItem(
                state,
                checked,
                enabled,
                visible,
                modifier,
                this.onClick,
                c,
                $changed,
                this.changedFlags
        );

        return VoidResult.instance;
    }
}
