/*
 * Resumes GrokModelRepository.loadHiddenModelIds after a suspension.
 */
package app.core;

public final class LoadHiddenModelIdsContinuation extends coroutines.internal.Continuation {
    public int label;
    public Object result;
    public final GrokModelRepository controller;

    public LoadHiddenModelIdsContinuation(GrokModelRepository controller, coroutines.internal.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Stores the value, sets the sign bit of label and passes itself back as the only
        // argument.
        return this.controller.loadHiddenModelIds(this);
    }
}
