/*
 * Runs one lifecycle step on a LifecycleOwner's state, but only when a condition returns false.
 * The kind given at construction picks pause, stop or destroy.
 */
package app.state;

import media.CameraStateSerializer;
import functions.Function0;
import statecontrol.ComposeRuntimeUtils;
import core.Unit;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public final CameraStateSerializer condition;
    public final LifecycleOwner owner;

    public ConditionalAction(CameraStateSerializer stateSerializer, LifecycleOwner lifecycleOwner, int i) {
        this.kind = i;
        this.condition = stateSerializer;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 pauses, kind 1 stops, and any other kind destroys. The condition is re-evaluated
        // on each invoke and must return a Boolean, or the cast throws.
        switch (this.kind) {
            case 0:
                // A true condition skips the dispatch, while Unit is still returned.
                if (!((Boolean) this.condition.invoke()).booleanValue()) {
                    ComposeRuntimeUtils.dispatchPause(this.owner.state);
                }
                return Unit.INSTANCE;
            case 1:
                if (!((Boolean) this.condition.invoke()).booleanValue()) {
                    ComposeRuntimeUtils.dispatchStop(this.owner.state);
                }
                return Unit.INSTANCE;
            default:
                if (!((Boolean) this.condition.invoke()).booleanValue()) {
                    ComposeRuntimeUtils.dispatchDestroy(this.owner.state);
                }
                return Unit.INSTANCE;
        }
    }
}
