/*
 * Resumes GrokModelRepository.loadModelOptions after a suspension.
 */
package app.core;

public final class LoadModelOptionsContinuation extends coroutines.internal.Continuation {
    public int label;
    public Object result;
    public final GrokModelRepository controller;

    public LoadModelOptionsContinuation(GrokModelRepository controller, coroutines.internal.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // After storing the value and setting the sign bit of label, re-enters through the static
        // loadModelOptions with the repository first and itself as the continuation.
        return GrokModelRepository.loadModelOptions(this.controller, this);
    }
}
