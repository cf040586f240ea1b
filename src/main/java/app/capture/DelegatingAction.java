/*
 * A no-argument callback that acts on a stored target according to kind. Kinds 0 to 4 treat the
 * target as ConversationActions and each sends one fixed action or refresh. Any other kind passes
 * the target to NullableSerializers.unwrap and returns the result.
 */
package app.capture;

import app.core.NavigateAction;
import app.session.ConversationActions;
import app.session.DismissAction;
import app.session.ResetAction;
import app.session.ToggleAction;
import base.Unit;
import functions.Function0;
import serializers.NullableSerializers;

public final class DelegatingAction implements Function0 {
    public final int kind;

    public final Object target;

    public DelegatingAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes through navigate instead of dispatch, and kind 2 calls refresh on the
        // current state instead of sending an action. The other kinds dispatch a singleton action.
        switch (this.kind) {
            case 0:
                ((ConversationActions) this.target).navigate(NavigateAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ConversationActions) this.target).dispatch(ResetAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ConversationActions) this.target).getState().refresh();
                return Unit.INSTANCE;
            case 3:
                ((ConversationActions) this.target).dispatch(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((ConversationActions) this.target).dispatch(ToggleAction.INSTANCE);
                return Unit.INSTANCE;
            // Only this branch returns something other than Unit, and the target is not cast here.
            default:
                return NullableSerializers.unwrap(this.target);
        }
    }
}
