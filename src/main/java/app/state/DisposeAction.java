/*
 * Drives a LifecycleOwner forward one step or reads its store, depending on a kind fixed at
 * construction.
 */
package app.state;

import functions.Function0;
import statecontrol.ComposeRuntimeUtils;
import core.Unit;

public final class DisposeAction implements Function0 {
    public final int kind;
    public final LifecycleOwner owner;

    public DisposeAction(LifecycleOwner lifecycleOwner, int i) {
        this.kind = i;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        // Kinds 0, 1 and 2 dispatch create, start and resume and return Unit. Any other kind
        // returns store.current() instead, so callers get a value rather than Unit.
        switch (this.kind) {
            case 0:
                ComposeRuntimeUtils.dispatchCreate(lifecycleOwner.state);
                return Unit.INSTANCE;
            case 1:
                ComposeRuntimeUtils.dispatchStart(lifecycleOwner.state);
                return Unit.INSTANCE;
            case 2:
                ComposeRuntimeUtils.dispatchResume(lifecycleOwner.state);
                return Unit.INSTANCE;
            default:
                return lifecycleOwner.store.current();
        }
    }
}
