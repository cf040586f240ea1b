/*
 * Records where a suspended FlowCollectorDispatch.emit call stopped, and when resumed,
 * invokeSuspend stores the incoming result and calls emit again with this same object as its
 * continuation.
 */
package app.flow2;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.flow.FlowCollectorDispatch;

public final class EmitContinuation extends ContinuationImpl {
    /**
     * Receives the value that the suspended call was resumed with, just before emit is entered
     * again.
     */
    public Object result;
    public final FlowCollectorDispatch flow;
    public int label;

    public EmitContinuation(FlowCollectorDispatch flowCollectorDispatch, Continuation continuation) {
        super(continuation);
        this.flow = flowCollectorDispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
