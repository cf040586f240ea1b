/*
 * Resumes GrokModelRepository.loadModelOverrides after a suspension, with a public list field.
 */
package app.core;

import java.util.List;

public final class LoadModelOverridesContinuation extends coroutines.internal.Continuation {
    public Object result;
    public int label;
    public List items;
    public final GrokModelRepository controller;

    public LoadModelOverridesContinuation(GrokModelRepository controller, coroutines.internal.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Stores the value, sets the sign bit of label and re-enters with a null cast to List,
        // which fixes the parameter type for overload resolution, and itself.
        return this.controller.loadModelOverrides((List) null, this);
    }
}
