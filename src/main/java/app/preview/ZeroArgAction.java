/*
 * Adapts a one-argument function into a no-argument one by binding a MenuDialogInputSerializer
 * receiver at construction; invoking it passes that receiver to the function, discards the
 * function's result and returns Unit.
 */
package app.preview;

import chat.MenuDialogInputSerializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ZeroArgAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final MenuDialogInputSerializer receiver;

    public ZeroArgAction(Function1 function1, MenuDialogInputSerializer markdownencoder, int i) {
        this.kind = i;
        this.action = function1;
        this.receiver = markdownencoder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same work, so the kind value does not change behavior.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.receiver);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.receiver);
                return Unit.INSTANCE;
        }
    }
}
