/*
 * Captures every argument of one chat item, including two sets of stored flags, so the item can be
 * redrawn later from just a composer and a changed value. Invoking it recomputes both flag sets
 * and forwards everything to ChatItemKt.renderChatItem. Both kind branches make the identical
 * call.
 */
package app.ui5;

import chat.ChatUiItem;

import runtime.ComposeSetter;
import runtime.Composer;

public final class ScreenContentLambda implements functions.SuspendFunction2 {
    public final int kind;
    public final horizon.SharedTransitionScopeWrapper state;
    public final ChatUiItem config;
    public final functions.Function0 onClick;
    public final boolean enabled;
    public final boolean visible;
    public final float elevation;
    public final boolean selected;
    public final boolean expanded;
    public final functions.Function1 onAction;
    public final functions.SuspendFunction2 content;
    public final functions.SuspendFunction2 secondaryContent;
    public final boolean checked;
    public final boolean pressed;
    /**
     * Only this first flag set gets its lowest bit forced on before recomputation.
     */
    public final int changedFlags;
    /**
     * The second flag set is recomputed as stored, with no bit added; for example, 4 stays 4 going
     * in.
     */
    public final int changedFlags2;

    public ScreenContentLambda(horizon.SharedTransitionScopeWrapper state, ChatUiItem config, functions.Function0 onClick, boolean enabled, boolean visible, float elevation, boolean selected, boolean expanded, functions.Function1 onAction, functions.SuspendFunction2 content, functions.SuspendFunction2 secondaryContent, boolean checked, boolean pressed, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.state = state;
        this.config = config;
        this.onClick = onClick;
        this.enabled = enabled;
        this.visible = visible;
        this.elevation = elevation;
        this.selected = selected;
        this.expanded = expanded;
        this.onAction = onAction;
        this.content = content;
        this.secondaryContent = secondaryContent;
        this.checked = checked;
        this.pressed = pressed;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                {
                    ((Integer) changedObj).getClass();
                    // Stored flags 8 become 8 | 1 = 9 before recomputation.
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    int updated2 = ComposeSetter.updateChangedFlags(changedFlags2);
                    functions.Function1 onAction = this.onAction;
                    functions.SuspendFunction2 content = this.content;
                    functions.SuspendFunction2 secondaryContent = this.secondaryContent;
                    boolean checked = this.checked;
                    boolean pressed = this.pressed;
                    // Arguments follow the field order, from state through pressed, then the
                    // composer and the two recomputed flag sets in order. Swapping the last two
                    // would still compile.
                    ChatItemKt.renderChatItem(state, config, onClick, enabled, visible, elevation, selected, expanded, onAction, content, secondaryContent, checked, pressed, composer, updated, updated2);
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) changedObj).getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    int updated2 = ComposeSetter.updateChangedFlags(changedFlags2);
                    functions.Function1 onAction = this.onAction;
                    functions.SuspendFunction2 content = this.content;
                    functions.SuspendFunction2 secondaryContent = this.secondaryContent;
                    boolean checked = this.checked;
                    boolean pressed = this.pressed;
                    ChatItemKt.renderChatItem(state, config, onClick, enabled, visible, elevation, selected, expanded, onAction, content, secondaryContent, checked, pressed, composer, updated, updated2);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
