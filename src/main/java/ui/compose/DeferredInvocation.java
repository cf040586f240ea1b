/*
 * A no-argument callback that later calls a two-argument action with a stored argument and the
 * stored index boxed as an Integer. Every kind makes the same call and returns Unit.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredInvocation implements Function0 {
    public final int kind;
    public final Function2 action;
    public final Object argument;
    public final int index;

    public DeferredInvocation(Function2 action, Object argument, int index, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // For index 3, the action receives (argument, 3), and whatever it returns is
                // dropped.
                Integer boxedIndex = index;
                action.invoke(argument, boxedIndex);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer boxedIndex = index;
                action.invoke(argument, boxedIndex);
                return Unit.INSTANCE;
            }
            default: {
                Integer boxedIndex = index;
                action.invoke(argument, boxedIndex);
                return Unit.INSTANCE;
            }
        }
    }
}
