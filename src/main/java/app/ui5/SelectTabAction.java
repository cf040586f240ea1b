/*
 * Wraps a callback and an AgentMessage as a no-argument action that reports a preview tab choice.
 * Kind 0 selects the Pages tab, and any other kind selects Posts. Unlike the other actions here,
 * it uses the kotlin.jvm.functions types and returns kotlin.Unit.
 */
package app.ui5;

import preview.PreviewTab;

public final class SelectTabAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function2 callback;
    public final chat.AgentMessage state;

    public SelectTabAction(kotlin.jvm.functions.Function2 callback, chat.AgentMessage state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    PreviewTab tab = PreviewTab.Pages;
                    // Passes the message first and the tab second, and discards the callback's
                    // result.
                    callback.invoke(state, tab);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    PreviewTab tab = PreviewTab.Posts;
                    callback.invoke(state, tab);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
