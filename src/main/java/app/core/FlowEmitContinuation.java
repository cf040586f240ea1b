/*
 * Keeps the suspended progress of ModelListCollector.emit, with a public StreamCollector field,
 * and resumes emit.
 */
package app.core;

import flow.StreamCollector;

public final class FlowEmitContinuation extends coroutines.internal.Continuation {
    public int label;
    public StreamCollector flow;
    public Object result;
    public final ModelListCollector collector;

    public FlowEmitContinuation(ModelListCollector collector, coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Records the value, sets the sign bit of label and calls emit again with a null first
        // argument and itself.
        return this.collector.emit(null, this);
    }
}
