/*
 * Holds the suspended state of FlowCollectorDispatch.emit, built on the Kotlin runtime's
 * ContinuationImpl so the result and label survive a suspension.
 */
package app.async;

import app.flow.FlowCollectorDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorDispatch emitter;

    public EmitContinuation(FlowCollectorDispatch flowcollectordispatch, Continuation continuation1) {
        super(continuation1);
        emitter = flowcollectordispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit flags a resume; emit is re-entered with this continuation.
        label |= 0x80000000;
        return emitter.emit(null, this);
    }
}
