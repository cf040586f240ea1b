/*
 * Holds the suspended progress of ModelSelectorViewModel.buildModelItems so that it can resume.
 */
package app.core;

public final class BuildModelItemsContinuation extends coroutines.internal.Continuation {
    public ModelListData state;
    public int label;
    public Object result;
    public final ModelSelectorViewModel owner;

    public BuildModelItemsContinuation(ModelSelectorViewModel owner, coroutines.internal.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the sign bit of label, and calls buildModelItems again
        // with a null first argument and this object.
        return this.owner.buildModelItems(null, this);
    }
}
