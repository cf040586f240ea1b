/*
 * Holds the suspended state of DailyRecurrenceCompanion.compose: the fields keep the resumed
 * result, the resume label and values saved across a suspension point.
 */
package app.async;

import state.StateHolder;

import coroutinesjvm.Continuation;

public final class ComposeContinuation extends Continuation {
    public Object result;
    public int label;
    public Object firstArg;
    public Object secondArg;
    public StateHolder holder;
    public final DailyRecurrenceCompanion handler;

    public ComposeContinuation(DailyRecurrenceCompanion companion, Continuation continuation1) {
        super(continuation1);
        handler = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks a resume for compose to detect, and leaves the label's lower
        // bits unchanged.
        label |= 0x80000000;
        return handler.compose(null, null, this);
    }
}
