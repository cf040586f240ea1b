/*
 * Builds an action row inside a composition. When invoked with a Composer and a flag word, it
 * either skips the group or wraps a GrokScreenContent in a composable lambda. That
 * GrokScreenContent is made from the captured headline, callbacks and enabled flag, and the lambda
 * is then handed with kind to i_2.n. All captured values are final, so every run uses the same
 * inputs, and a new GrokScreenContent is allocated on each run of the body.
 */
package app.focusring;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import app.core.GrokScreenContent;

import screenstate.ScreenState;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import x3.ComposableLambdaKt;

import com.google.android.gms.internal.play_billing.i_2;

public final class ActionRowLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ScreenState headline;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final boolean enabled;

    public ActionRowLambda(int kind, ScreenState headline, kotlin.jvm.functions.Function0 onConfirm, boolean enabled, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onCancel) {
        this.kind = kind;
        this.headline = headline;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerImpl composerImpl;
        // The body is skipped only when the low two bits of the flag word equal 2 and the composer
        // reports skipping. composerImpl is assigned only inside that second test, which is why
        // the else branch can use it.
        if ((intValue & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
            ScreenState content = this.headline;
            kotlin.jvm.functions.Function0 onCancel = this.onCancel;
            kotlin.jvm.functions.Function0 onExportAll = this.onDismiss;
            kotlin.jvm.functions.Function0 onSave = this.onConfirm;
            boolean enabled = this.enabled;
            ComposableLambdaImpl menuContent = ComposableLambdaKt.e(-1252948388, new GrokScreenContent(content, onSave, enabled, onExportAll, onCancel, 4), composer);
            i_2.n(kind, menuContent, composer, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
