/*
 * Resumes GrokModelRepository.fetchModelsFromApi after a suspension.
 */
package app.core;

import pellevo.GetModelsResponse;

import java.util.ArrayList;

public final class ModelsFetchContinuation extends coroutines.internal.Continuation {
    public int label;
    public GetModelsResponse response;
    /**
     * The response, models and isLoaded fields are not written here; fetchModelsFromApi receives
     * this object and can reach them.
     */
    public ArrayList models;
    public boolean isLoaded;
    public Object result;
    public final GrokModelRepository controller;

    public ModelsFetchContinuation(GrokModelRepository controller, coroutines.internal.Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Stores the value, sets the sign bit of label and re-enters the static method with the
        // repository, two nulls and itself.
        return GrokModelRepository.fetchModelsFromApi(this.controller, null, null, this);
    }
}
