/*
 * Holds the arguments of a BackdropLayout call and replays them when invoked with a Composer. The
 * stored flags are passed with their lowest bit set through updateChangedFlags, and the integer
 * second argument is unboxed but not used.
 */
package app.capture;

import app.session.ChatSettings;
import app.session.ChatUiState;
import app.session.ConversationActions;
import app.ui2.UiUtils;
import base.Unit;
import functions.Function2;
import nodes.LayoutNode;
import runtime.ComposeSetter;
import runtime.Composer;
import ui.Modifier;

public final class ComposeInvoker implements Function2 {
    public final LayoutNode modifier;

    public final ChatUiState state;

    public final boolean enabled;

    public final int flags;

    public final ChatSettings config;

    /**
     * Stored as Object but always set from a ConversationActions parameter, so the cast back in
     * invoke matches.
     */
    public final Object value;

    public final boolean readOnly;

    public final Modifier layout;

    /**
     * The field names do not follow the parameter types: the LayoutNode goes into modifier, and
     * the Modifier goes into layout. invoke passes them back in constructor order.
     */
    public ComposeInvoker(LayoutNode layoutNode, ChatUiState chatUiState, ConversationActions conversationActions, ChatSettings chatSettings, Modifier modifier, boolean flag, boolean flag2, int i) {
        this.modifier = layoutNode;
        this.state = chatUiState;

        this.value = conversationActions;

        this.config = chatSettings;

        this.layout = modifier;

        this.enabled = flag;

        this.readOnly = flag2;

        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UiUtils.BackdropLayout(this.modifier, this.state, (ConversationActions)this.value, this.config, this.layout, this.enabled, this.readOnly, composer, ComposeSetter.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
