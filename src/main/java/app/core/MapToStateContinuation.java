/*
 * Resumes ModelSelectorViewModel.mapToState after a suspension, with a public isDark field.
 */
package app.core;

public final class MapToStateContinuation extends coroutines.internal.Continuation {
    public Object result;
    public boolean isDark;
    public int label;
    public final ModelSelectorViewModel owner;

    public MapToStateContinuation(ModelSelectorViewModel owner, coroutines.internal.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Records the value, sets the sign bit of label and calls the static mapToState with the
        // owner, null and itself.
        return ModelSelectorViewModel.mapToState(this.owner, null, this);
    }
}
