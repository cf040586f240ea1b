/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer; the second invoke argument is not read. The constructor chosen fixes kind, and kind
 * decides how first and second are cast. Kind 0 holds a String and a ComposableLambdaImpl for
 * i_2.a. Kind 1 holds two Function0 callbacks for MessageScreens.EditCopyMessageMenu.
 */
package app.focusring;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.messageactions.MessageScreens;

import com.google.android.gms.internal.play_billing.i_2;

import kotlin.jvm.functions.Function0;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final boolean selected;
    public final int changedBits;

    public ButtonContentLambda(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, boolean enabled, boolean selected, int changedBits) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.selected = selected;
        this.changedBits = changedBits;
    }

    public ButtonContentLambda(boolean enabled, boolean selected, String first, ComposableLambdaImpl second, int changedBits) {
        this.kind = 0;
        this.enabled = enabled;
        this.selected = selected;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Example: changedBits 6 becomes 7 before updateChangedFlags, and that result goes to
        // whichever branch runs.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        switch (this.kind) {
            case 0:
                String text = (String) this.first;
                ComposableLambdaImpl BTN = (ComposableLambdaImpl) this.second;
                i_2.a(enabled, selected, text, BTN, composer, i);
                return Unit.INSTANCE;
            // Only the first constructor reaches this branch, since it sets kind to 1 and the
            // other sets 0. first is passed as the first callback and second as the second.
            default:
                Function0 onCancel = (Function0) this.first;
                Function0 onExportAll = (Function0) this.second;
                boolean enabled = this.enabled;
                boolean selected = this.selected;
                MessageScreens.EditCopyMessageMenu(onCancel, onExportAll, enabled, selected, composer, i);
                return Unit.INSTANCE;
        }
    }
}
