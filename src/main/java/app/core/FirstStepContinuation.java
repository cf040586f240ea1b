/*
 * Continuation object for EnterEmailData.stepOne. It keeps the resumed value and a saved
 * EnterEmailData slot, and on resume re-enters stepOne, passing itself.
 */
package app.core;

import coroutines.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public EnterEmailData savedData;
    public int label;
    public final EnterEmailData this$0;

    public FirstStepContinuation(EnterEmailData enterEmailData, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = enterEmailData;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stepOne(this);
    }
}
