/*
 * Keeps the suspended state of ModelListCollector.emit so it can resume.
 */
package app.core;

public final class EmitContinuation extends coroutines.internal.Continuation {
    public int label;
    public Object result;
    public final ModelListCollector collector;

    public EmitContinuation(ModelListCollector collector, coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Records the resumed value, sets the sign bit of label and re-enters emit with a null
        // first argument and itself.
        return this.collector.emit(null, this);
    }
}
