/*
 * Builds a full-screen chat layout in two nested steps that share the same captured values. Kind 1
 * (any non-zero kind) creates a Container whose content is a new ScaffoldLambda of kind 0 carrying
 * the same fields. Kind 0 creates a Scaffold that fills the screen, with RichMarkdownContent as
 * its body. Both kinds skip all work when the composer allows skipping. The outer lambda must be
 * built with a non-zero kind for the nesting to happen.
 */
package app.ui5;

import states.ScaffoldState;

import chat.ChatUiItem;

import composition.ComposableLambda;
import composition.ComposableLambdaKt;

import containers.ContainerKt;

import runtime.Composer;
import runtime.ComposerImpl;

import scaffold.ScaffoldKt;

public final class ScaffoldLambda implements functions.SuspendFunction2 {
    public final int kind;
    /**
     * The scaffold state passed to Scaffold in kind 0 and copied into the inner lambda in the
     * other kind.
     */
    public final ScaffoldState content;
    public final chat.AgentMessage state;
    public final boolean enabled;
    public final boolean selected;
    public final ChatUiItem config;
    public final functions.Function1 onAction;
    public final boolean visible;
    public final boolean expanded;

    public ScaffoldLambda(ScaffoldState content, chat.AgentMessage state, boolean enabled, boolean selected, ChatUiItem config, functions.Function1 onAction, boolean visible, boolean expanded, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.config = config;
        this.onAction = onAction;
        this.visible = visible;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Kind 0 is the inner step that draws the scaffold; every other kind is the outer step
        // that wraps it in a container.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    Number changed = (Number) changedObj;
                    // Skips when the low two bits equal 2 and the composer is skipping; for
                    // example, 2 & 3 = 2 skips, while 3 & 3 = 3 draws.
                    if ((changed.intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        // Fills the full width and height, using fraction 1.0f.
                        ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(ui.Modifier.Companion, 1.0f);
                        boolean visible = this.visible;
                        boolean expanded = this.expanded;
                        chat.AgentMessage state = this.state;
                        boolean enabled = this.enabled;
                        boolean selected = this.selected;
                        ChatUiItem config = this.config;
                        functions.Function1 onAction = this.onAction;
                        // The body keeps the message, flags, item and callback, but not the
                        // scaffold state, which goes to Scaffold directly.
                        ComposableLambda contentLambda = ComposableLambdaKt.composableLambda(-478291048, new RichMarkdownContent(state, enabled, selected, config, onAction, visible, expanded), composer);
                        // Passes the fixed flag values 390 and 0 rather than anything derived from
                        // the changed value.
                        ScaffoldKt.Scaffold(modifier, this.content, contentLambda, composer, 390, 0);
                    }
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    Number changed = (Number) changedObj;
                    if ((changed.intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    } else {
                        boolean visible = this.visible;
                        boolean expanded = this.expanded;
                        ScaffoldState content = this.content;
                        chat.AgentMessage state = this.state;
                        boolean enabled = this.enabled;
                        boolean selected = this.selected;
                        ChatUiItem config = this.config;
                        functions.Function1 onAction = this.onAction;
                        // Rebuilds this class with kind 0 and every field copied, so the
                        // container's content follows the branch above.
                        ComposableLambda scaffoldLambda = ComposableLambdaKt.composableLambda(1667534221, new ScaffoldLambda(content, state, enabled, selected, config, onAction, visible, expanded, 0), composer);
                        // Passes null as the first Container argument, with the fixed values 48
                        // and 1.
                        ContainerKt.Container(null, scaffoldLambda, composer, 48, 1);
                    }
                    return core.Unit.INSTANCE;
                }
        }
    }
}
