/*
 * Adapts eighteen composable entry points to one two-argument function object. A caller builds an
 * ActionLambda from a Modifier, a Function0 action, a flags int and a mode, and later invokes it
 * with a Composer and a number. invoke switches on mode and forwards the same three captured
 * values plus the composer to the chosen target, then returns Unit.INSTANCE. All fields are final
 * and set once, so one instance always reaches the same target with the same arguments. The
 * numeric second argument is unboxed, but its value is not used.
 */
package app.core;

import actions.ActionComposables;
import app.grok.ui.ChatUiHelpers;
import app.compose.util.UiHelpers;
import app.customize.CustomizationScreensKt;
import app.task2.TaskComposables;
import app.ui5.ChatItemKt;
import app.ui5.SurveyComponentsKt;
import app.util.OverflowMenuHelpers;
import camera.CameraServiceProvider;
import com.google.android.gms.internal.measurement.F1_2;
import common.Unit;
import functions.Function0;
import functions.Function2;
import player.PlayerHelpers;
import runtime.ComposeSetter;
import runtime.Composer;
import survey.ui.SurveyComposablesKt;
import ui.Modifier;

public final class ActionLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 16 each name a branch, and every other value,
     * negative ones included, falls to the default that calls SurveyComposablesKt.ActionButton.
     */
    public final int mode;
    public final Modifier state;
    public final Function0 action;
    /**
     * Stored raw; invoke sets its lowest bit before handing it to ComposeSetter.$changed, so a
     * stored 4 and a stored 5 both reach the target as 5.
     */
    public final int flags;

    /**
     * Both constructors fill the same four fields and differ only in whether the Modifier or the
     * Function0 comes first; the mode is the last argument in both.
     */
    public ActionLambda(Modifier state, Function0 action, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.action = action;
        this.flags = flags;
    }

    public ActionLambda(Function0 action, Modifier state, int flags, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The Composer cast throws ClassCastException if the first argument is anything
                // else, and the second argument must be a Number because it is unboxed; the same
                // holds in every branch.
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Every branch passes its arguments in the same order: converted flags, Modifier,
                // action, composer. A new mode needs a case with that order and a number below the
                // default.
                ActionComposables.ActionRow(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer);
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ActionComposables.ActionIcon(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer2);
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CameraServiceProvider.CameraPreviewPanel(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer3);
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                TaskComposables.TaskItem(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer4);
                return Unit.INSTANCE;
            case 4:
                Composer $composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                TaskComposables.TaskRow(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer5);
                return Unit.INSTANCE;
            case 5:
                Composer $composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                TaskComposables.TaskFooter(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer6);
                return Unit.INSTANCE;
            case 6:
                Composer $composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                CustomizationScreensKt.InfoRow(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer7);
                return Unit.INSTANCE;
            case 7:
                Composer $composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                // Mode 7 calls F1_2.a with the same four arguments as the other branches.
                F1_2.a(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer8);
                return Unit.INSTANCE;
            case 8:
                Composer $composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatUiHelpers.ConfirmDialogBox(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer9);
                return Unit.INSTANCE;
            case 9:
                Composer $composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatUiHelpers.SaveButton(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer10);
                return Unit.INSTANCE;
            case 10:
                Composer $composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                PlayerHelpers.PlayerControls(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer11);
                return Unit.INSTANCE;
            case 11:
                Composer $composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                UiHelpers.UnlikeConfirmButton(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer12);
                return Unit.INSTANCE;
            case 12:
                Composer $composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                UiHelpers.ActionButton(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer13);
                return Unit.INSTANCE;
            case 13:
                Composer $composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                OverflowMenuHelpers.renderOverflowMenuButton(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer14);
                return Unit.INSTANCE;
            case 14:
                Composer $composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatItemKt.showFeedbackRow(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer15);
                return Unit.INSTANCE;
            case 15:
                Composer $composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                // Modes 15 and 16 make the identical DismissibleDialog call, so either value gives
                // the same output.
                SurveyComponentsKt.DismissibleDialog(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer16);
                return Unit.INSTANCE;
            case 16:
                Composer $composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                SurveyComponentsKt.DismissibleDialog(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer17);
                return Unit.INSTANCE;
            default:
                Composer $composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                // Reached for every mode not listed above, so an unlisted mode renders this button
                // instead of failing.
                SurveyComposablesKt.ActionButton(ComposeSetter.$changed(this.flags | 1), this.state, this.action, $composer18);
                return Unit.INSTANCE;
        }
    }

}
