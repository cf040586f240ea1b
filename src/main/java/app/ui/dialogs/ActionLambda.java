/*
 * Packages the arguments of a dialog composable so that the composition can run that call again.
 * invoke casts the first argument to the Composer, recomputes the changed flags from the captured
 * changedFlags, and forwards every captured value to one of two functions in DialogComponentsKt.
 * The kind field picks the target: 0 goes to showAlertDialog, and every other value goes to
 * showDialogWithActivity. Instances hold no mutable state, so one object can be invoked any number
 * of times with the same arguments reaching the target.
 */
package app.ui.dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 leadingIcon;
    public final kotlin.jvm.functions.Function0 trailingIcon;
    public final Modifier modifier;
    public final app.icons.IconSpec colors;
    public final String contentDescription;
    public final int changedFlags;
    /**
     * Selects the target in invoke: 0 for showAlertDialog, and 1 or any other value for
     * showDialogWithActivity.
     */
    public final int kind;

    /**
     * General constructor, where the caller chooses kind. Its parameter order differs from the
     * second constructor, so positional arguments must follow this list exactly.
     */
    public ActionLambda(String title, String subtitle, kotlin.jvm.functions.Function0 leadingIcon, Modifier modifier, app.icons.IconSpec colors, String contentDescription, kotlin.jvm.functions.Function0 trailingIcon, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.modifier = modifier;
        this.colors = colors;
        this.contentDescription = contentDescription;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
    }

    /**
     * Shortcut for the alert dialog path that fixes kind at 0. Its parameters follow the argument
     * order of showAlertDialog.
     */
    public ActionLambda(String title, String subtitle, String contentDescription, kotlin.jvm.functions.Function0 leadingIcon, kotlin.jvm.functions.Function0 trailingIcon, Modifier modifier, app.icons.IconSpec colors, int changedFlags) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.contentDescription = contentDescription;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.modifier = modifier;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object arg2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) arg2).intValue();
                // Setting bit 0 before updateChangedFlags follows the Compose convention for
                // rerunning a restartable call, so the callee is asked to recompose rather than
                // skip; for example, a stored changedFlags of 6 is passed on as the update of 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DialogComponentsKt.showAlertDialog(this.title, this.subtitle, this.contentDescription, this.leadingIcon, this.trailingIcon, this.modifier, this.colors, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The fields are read into locals for a call whose order differs from
                // showAlertDialog: showDialogWithActivity takes leadingIcon and modifier before
                // colors and contentDescription, and gets a final int argument of 0.
                String contentDescription = this.contentDescription;
                kotlin.jvm.functions.Function0 trailingIcon = this.trailingIcon;
                String title = this.title;
                String subtitle = this.subtitle;
                kotlin.jvm.functions.Function0 leadingIcon = this.leadingIcon;
                Modifier modifier = this.modifier;
                DialogComponentsKt.showDialogWithActivity(title, subtitle, leadingIcon, modifier, colors, contentDescription, trailingIcon, composer, changed, 0);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 lands here, and this branch makes the same call as case
            // 1.
            default: {
                Composer composer = (Composer) obj;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String contentDescription = this.contentDescription;
                kotlin.jvm.functions.Function0 trailingIcon = this.trailingIcon;
                String title = this.title;
                String subtitle = this.subtitle;
                kotlin.jvm.functions.Function0 leadingIcon = this.leadingIcon;
                Modifier modifier = this.modifier;
                DialogComponentsKt.showDialogWithActivity(title, subtitle, leadingIcon, modifier, colors, contentDescription, trailingIcon, composer, changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
