package app.coroutine2;

import app.intrinsics.CoroutineSingletons;

import wf.c_2;

public final class ResumableContinuationA extends c_2 {
    public final ContinuationOwnerA owner;
    public Object result;
    public int label;

    public ResumableContinuationA(ContinuationOwnerA owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets bit 31 of label, then passes this continuation back to
     * owner.execute. It always reports COROUTINE_SUSPENDED to its caller.
     */
    @Override  // wf.c_2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        this.owner.execute(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
