/*
 * Stores a ChatUiItem, four booleans and a callback, and replays ChatItemKt.showTextResponse with
 * them each time the composer invokes it. Both kind branches make the same call with the same
 * arguments, so kind does not affect the output.
 */
package app.ui5;

import chat.ChatUiItem;

import runtime.ComposeSetter;
import runtime.Composer;

public final class SideEffectLambda implements functions.SuspendFunction2 {
    public final int kind;
    public final ChatUiItem config;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final boolean expanded;
    /**
     * Passed on to showTextResponse, which decides when it is called; this class never invokes it
     * directly.
     */
    public final functions.Function1 onAction;
    public final int changedFlags;

    public SideEffectLambda(ChatUiItem config, boolean enabled, boolean checked, boolean selected, boolean expanded, functions.Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.config = config;
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.expanded = expanded;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // Stored flags 2 become 2 | 1 = 3 before recomputation.
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    boolean expanded = this.expanded;
                    functions.Function1 onAction = this.onAction;
                    // Boolean order is enabled, checked, selected, expanded. All four are plain
                    // booleans, so a swapped pair would still compile but change behaviour.
                    ChatItemKt.showTextResponse(config, enabled, checked, selected, expanded, onAction, composer, updated);
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    boolean expanded = this.expanded;
                    functions.Function1 onAction = this.onAction;
                    ChatItemKt.showTextResponse(config, enabled, checked, selected, expanded, onAction, composer, updated);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
