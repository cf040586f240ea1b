/*
 * Continuation object for EnterEmailData.stepTwo that stores the resumed value and re-enters
 * stepTwo with itself. Unlike the first-step and third-step continuations, it has no saved
 * EnterEmailData field.
 */
package app.core;

import coroutines.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EnterEmailData this$0;

    public SecondStepContinuation(EnterEmailData enterEmailData, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = enterEmailData;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stepTwo(this);
    }
}
