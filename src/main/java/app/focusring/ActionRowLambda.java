package app.focusring;

import p3.Composer;
import p3.ComposerImpl;

import pf.Unit;

import app.core.GrokScreenContent;

import screenstate.ScreenState;

import x3.ComposableLambdaImpl;
import x3.ComposableLambdaKt;

import com.google.android.gms.internal.play_billing.i_2;

/**
 * Composable body that builds the menu content from the captured callbacks and passes it to i_2.n
 * along with kind.
 */
public final class ActionRowLambda implements Ff.Function2 {
    public final int kind;
    public final ScreenState headline;
    public final Ff.Function0 onConfirm;
    public final Ff.Function0 onDismiss;
    public final Ff.Function0 onCancel;
    public final boolean enabled;

    public ActionRowLambda(int kind, ScreenState headline, Ff.Function0 onConfirm, boolean enabled, Ff.Function0 onDismiss, Ff.Function0 onCancel) {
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
        // Skips through R() when the change bits show nothing changed and the composer can skip.
        if ((intValue & 3) != 2 || !(composerImpl = (ComposerImpl) composer).A()) {
            ScreenState content = this.headline;
            Ff.Function0 onCancel = this.onCancel;
            Ff.Function0 onExportAll = this.onDismiss;
            Ff.Function0 onSave = this.onConfirm;
            boolean enabled = this.enabled;
            // onDismiss is passed in the slot named onExportAll, and onConfirm in the slot named
            // onSave.
            ComposableLambdaImpl menuContent = ComposableLambdaKt.e(-1252948388, new GrokScreenContent(content, onSave, enabled, onExportAll, onCancel, 4), composer);
            i_2.n(kind, menuContent, composer, 48);
        } else {
            composerImpl.R();
        }
        return Unit.a;
    }
}
