/*
 * A no-argument callback. Kind 0 dispatches SubmitAction to the stored value, treated as
 * ConversationActions. Any other kind returns the stored value unchanged.
 */
package app.capture;

import app.session.ConversationActions;
import app.session.SubmitAction;
import base.Unit;
import functions.Function0;

public final class ConstantAction implements Function0 {
    public final int kind;

    public final Object value;

    public ConstantAction(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((ConversationActions) value).dispatch(SubmitAction.INSTANCE);
                return Unit.INSTANCE;
            // Only kind 0 casts value, so for other kinds value may be of any type, including
            // null.
            default:
                return value;
        }
    }
}
