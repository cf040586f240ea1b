/*
 * Renders a chat content block. render tracks whether the child lambda and this object changed,
 * and skips the whole group when neither did and the composer allows skipping. Otherwise it builds
 * two keyed child lambdas and remembers a callback wrapper around onChange. It then hands
 * everything, including the attachment list and the current ChatConfig, to LazyKt.renderLayout.
 * When the restart group closes, it registers a RecomposeScope so the block can be rendered again
 * with the same child.
 */
package app.capture;

import app.anim.RecomposeScope;
import app.navigation.NavigationLambda;
import app.session.ValueCallbackWrapper;
import app.voice.ConnectionStatus;
import composables.ComposableLambda;
import composables.ComposableLambdaKt;
import config.ChatConfig;
import functions.Function0;
import functions.Function1;
import layouts.LazyKt;
import nodes.LayoutNode;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.MutableState;
import runtime.RestartScope;
import store.ContentBlock;

public final class ComposableContent implements ContentBlock {

    public final String title;
    /**
     * Supplies both the attachments list and the onRemoveAttachment callback passed to
     * renderLayout, and it is also captured by the NavigationLambda.
     */
    public final AttachmentInput chatConfig;
    /**
     * Read on every non-skipped render and cast to ChatConfig, so it must hold a ChatConfig.
     */
    public final MutableState contentState;
    public final LayoutNode modifier;
    public final ConnectionStatus shape;
    public final boolean enabled;
    public final ButtonStyle style;
    public final Function1 onChange;
    public final Function0 onClick;
    public final boolean expanded;
    public final boolean loading;
    public final boolean visible;
    public final Function0 onDismiss;
    public final boolean checked;
    public final Function0 onRetry;
    public final Function0 onSubmit;

    public ComposableContent(String title, AttachmentInput attachedState, MutableState contentState, LayoutNode modifier, ConnectionStatus shape, boolean enabled, ButtonStyle style, Function1 onChange, Function0 onClick, boolean expanded, boolean loading, boolean visible, Function0 onDismiss, boolean checked, Function0 onRetry, Function0 onSubmit) {
        this.title = title;
        this.chatConfig = attachedState;
        this.contentState = contentState;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.style = style;
        this.onChange = onChange;
        this.onClick = onClick;
        this.expanded = expanded;
        this.loading = loading;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.checked = checked;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
    }

    @Override
    public final void render(ComposableLambda child, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(674136038);
        int $dirty = $changed;
        // Bits 1 and 2 of $changed describe the child. If the caller left both clear, the composer
        // compares child itself: 4 means changed, 2 means unchanged.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(child) ? 4 : 2;
        }
        // Bits 4 and 5 describe this object, compared by instance: 32 means changed, 16 means
        // unchanged.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(this) ? 32 : 16;
        }
        // The mask 19 keeps the child's "unchanged" bit 2, this object's "unchanged" bit 16 and
        // the lowest bit 1. If both inputs are unchanged with bit 1 clear, the result is 2 + 16 =
        // 18 and the group can be skipped. If the child changed, $dirty is 4 | 16 = 20, and 20 &
        // 19 = 16 is not 18, so the group renders.
        if ((($dirty & 19) == 18 && $composer2.getSkipping())) {
            $composer2.skipToGroupEnd();
        } else {
            // title must be non-null, because length() on null throws NullPointerException.
            boolean titleEmpty = this.title.length() == 0;
            AttachmentInput attachmentInput = this.chatConfig;
            ChatConfig state = (ChatConfig) this.contentState.getValue();
            ComposableLambda modifierLambda = ComposableLambdaKt.composableLambda(-868476826, new NavigationLambda(this.chatConfig, this.modifier, this.onClick, 1), $composer2);
            ComposableLambda attachmentsLambda = ComposableLambdaKt.composableLambda(-2043401368, new ImageStatusCompanion(this.expanded, this.loading, this.visible, this.onDismiss, this.checked, this.onRetry, this.onSubmit), $composer2);
            // Remembered callback wrapper, recreated whenever onChange changes
            $composer2.startReplaceableGroup(5004770);
            Function1 function1 = this.onChange;
            boolean invalid$iv = $composer2.changedInstance(function1);
            Object it = $composer2.rememberedValue();
            // A new wrapper is built only when the onChange instance differs from the last render
            // or nothing has been stored yet. Otherwise the stored wrapper is reused, so
            // renderLayout gets the same callback object between renders.
            if (invalid$iv || it == ComposerCompanion.Empty) {
                Function0 function0 = new ValueCallbackWrapper(function1, 3);
                $composer2.updateRememberedValue(function0);
                it = function0;
            }
            $composer2.endGroup(false);
            // Shifting $dirty left by 18 and masking with 3670016 (bits 19 to 21) moves the
            // child's change bits into the slot renderLayout reads for child. For example, $dirty
            // 20 gives 4 << 18 = 1048576, and the 16 bit moves to 4194304, which the mask drops.
            LazyKt.renderLayout(attachmentInput.attachments, this.modifier, this.shape, titleEmpty, this.enabled, modifierLambda, child, attachmentsLambda, attachmentInput.onRemoveAttachment, this.style, state, null, (Function0)it, $composer2, 12779520 | (($dirty << 18) & 3670016), 0);
        }
        RestartScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope gets the original $changed, not $dirty, so a restart compares inputs again
            // instead of reusing this pass's result.
            endRestartGroup.block = new RecomposeScope($changed, 2, this, child);
        }
    }
}
