/*
 * Wraps a Function0 so that a caller can adapt the action's result by kind. Most kinds run the
 * action and return Unit, and kinds 20 and 21 run it and return Boolean.TRUE. Kinds 22 and 23 read
 * the result as a number and clamp it to the range 0 to 1. Kinds 7 to 12 do not invoke the action
 * here: they hand it to an Intercom component function and return that function's result.
 */
package app.compose;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionWrapper implements Function0 {

    /**
     * For kinds other than 7 to 12 and 24, a null action throws NullPointerException when it is
     * invoked.
     */
    public final Function0 action;
    /**
     * Any value not listed, including negatives and values above 28, takes the default branch,
     * which invokes the action and returns Unit.
     */
    public final int kind;

    public UnitActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                // The component function receives the action itself, and whether and when the
                // action runs is up to that function.
                return ConversationItemKt.g(action);
            case 8:
                return HomeItemKt.e(action);
            case 9:
                return TopActionBarKt.e(action);
            case 10:
                return HomeHeaderKt.b(action);
            case 11:
                return FileUploadErrorComponentKt.e(action);
            case 12:
                return IntercomTopBarKt.a(action);
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                // The action's own result is discarded, and TRUE is returned regardless.
                return Boolean.TRUE;
            case 21:
                action.invoke();
                return Boolean.TRUE;
            case 22: {
                // clamp the result to [0, 1]
                float actionResult = ((Number) action.invoke()).floatValue();
                if (actionResult < 0.0f) {
                    actionResult = 0.0f;
                }
                // Example: 1.4 returns 1.0, -0.2 is first raised to 0.0, and 0.5 passes through;
                // the result is boxed as a Float.
                return actionResult > 1.0f ? 1.0f : actionResult;
            }
            case 23: {
                // Same clamp as kind 22; for example, 2.0 gives 1.0.
                float actionResult = ((Number) action.invoke()).floatValue();
                if (actionResult < 0.0f) {
                    actionResult = 0.0f;
                }
                return actionResult > 1.0f ? 1.0f : actionResult;
            }
            case 24: {
                // Read into a local before the null check; a null action is skipped and Unit is
                // still returned.
                Function0 localAction = action;
                if (localAction != null) {
                    localAction.invoke();
                }
                return Unit.INSTANCE;
            }
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
