/*
 * Continuation object for EnterEmailData.stepThree. It keeps the resumed value and a saved
 * EnterEmailData slot, and on resume calls stepThree with itself.
 */
package app.core;

import coroutines.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {
    public Object result;
    public EnterEmailData savedData;
    public int label;
    public final EnterEmailData this$0;

    public ThirdStepContinuation(EnterEmailData enterEmailData, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = enterEmailData;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stepThree(this);
    }
}
