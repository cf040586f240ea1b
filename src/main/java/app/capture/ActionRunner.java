/*
 * Wraps an action and a visibility state into a no-argument callback whose behaviour is chosen by
 * kind. Most kinds run the action and hide the state, but they differ in how the state is written
 * and in the order of the two steps. Kind 3 passes both values to an outside helper and returns
 * that helper's result. Every other kind returns Unit.
 */
package app.capture;

import base.Unit;
import functions.Function0;
import helpers.PlayerHelpers;
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt;
import runtime.MutableState;

public final class ActionRunner implements Function0 {
    public final MutableState visible;

    public final Function0 onAction;

    public final int kind;

    public ActionRunner(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.onAction = function0;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 clear the flag through PlayerHelpers.setFlag after the action. Kinds 4 and
        // 5 write Boolean.FALSE directly after the action. Kinds 6 and 7 write it before the
        // action, so the action already sees the state as false.
        switch (this.kind) {
            case 0:
                this.onAction.invoke();
                PlayerHelpers.setFlag(this.visible, false);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke();
                PlayerHelpers.setFlag(this.visible, false);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke();
                PlayerHelpers.setFlag(this.visible, false);
                return Unit.INSTANCE;
            case 3:
                // The helper gets the action and the state unchanged, and its return value is
                // passed back as it is rather than replaced by Unit.
                return AudioPermissionHandlerKt.d(this.onAction, this.visible);
            case 4:
                this.onAction.invoke();
                this.visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.onAction.invoke();
                this.visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.visible.setValue(Boolean.FALSE);
                this.onAction.invoke();
                return Unit.INSTANCE;
            case 7:
                this.visible.setValue(Boolean.FALSE);
                this.onAction.invoke();
                return Unit.INSTANCE;
            // Any kind outside 0 to 7 shows the state rather than hiding it. The state is set to
            // TRUE first and the action runs after.
            default:
                this.visible.setValue(Boolean.TRUE);
                this.onAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
