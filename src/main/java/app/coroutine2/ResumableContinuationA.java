/*
 * Continuation whose invokeSuspend stores the resumed result, flags the label and calls back into
 * its owner's execute method, then always reports suspension to its caller.
 */
package app.coroutine2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuationA extends ContinuationImpl {
    public final ContinuationOwnerA owner;
    public Object result;
    public int label;

    public ResumableContinuationA(ContinuationOwnerA owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the top bit makes label negative while keeping its lower 31 bits unchanged.
        this.label |= 0x80000000;
        this.owner.execute(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
