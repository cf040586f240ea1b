/*
 * Continuation frame that stores the resumed result and re-enters prefetchPages on its
 * FlowCollectorDispatch, with index 0 and itself as the continuation.
 */
package app.ui6;

import continuations.ContinuationFrame;

import coroutinecore.Resumable;

import app.flow.FlowCollectorDispatch;

public final class SuspendLambdaState extends ContinuationFrame {
    public Object result;
    public int savedIndex;
    public int label;
    public final FlowCollectorDispatch block;

    public SuspendLambdaState(FlowCollectorDispatch blockVar, Resumable continuation) {
        super(continuation);
        this.block = blockVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.block.prefetchPages(0, this);
    }
}
