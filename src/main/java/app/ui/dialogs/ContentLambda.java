/*
 * Supplies content for a message with an action. Kind 0 draws a standard action button labeled
 * with message that runs onAction, and any other kind shows animated content only while message is
 * not blank. Both branches first apply the usual skip check on the changed bitmask.
 */
package app.ui.dialogs;

import animation.CoroutineRunner;

import app.ui.iconbutton.ButtonType;

import app.functions.StringsKt;

import app.tasks3.AppBarContent;

import layouts.LazyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final String message;
    public final kotlin.jvm.functions.Function0 onAction;

    public ContentLambda(int kind, String message, kotlin.jvm.functions.Function0 onAction) {
        this.kind = kind;
        this.message = message;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ButtonType buttonType = ButtonType.STANDARD;
                // Only message, ButtonType.STANDARD and onAction are supplied, and every other
                // slot is passed as null or false.
                LazyKt.actionButton(null, message, buttonType, null, null, null, null, null, false, null, onAction, composer, 384, 0, 1017);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Visibility follows StringsKt.isBlank, so an empty or whitespace-only message
                // hides the content. The inner lambda is remembered under a fixed key and wraps
                // onAction in AppBarContent with 1.
                CoroutineRunner.animatedVisibility(!StringsKt.isBlank(message), null, androidx.compose.animation.c_2.f(null, 0.0f, 3), androidx.compose.animation.c_2.g(null, 3), null, composable.ComposableLambdaKt.rememberLambda(-179390035, new AppBarContent(1, onAction), composer), composer, 200064, 18);
                return Unit.INSTANCE;
            }
        }
    }
}
