/*
 * Zero-argument callback that hands one value from an ImmediateTimelineReactionSerializer holder
 * to a Function1. Mode 0 sends the id wrapped in a new ModelId, and any other mode sends the
 * label. Both values are read from the holder at each call, not at construction.
 */
package app.core;

import common.Unit;
import functions.Function0;
import functions.Function1;
import model.ModelId;

public final class StringCallbackLambda implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final ImmediateTimelineReactionSerializer holder;

    public StringCallbackLambda(Function1 callback, ImmediateTimelineReactionSerializer holder, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(new ModelId(this.holder.id));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.holder.label);
                return Unit.INSTANCE;
        }
    }

}
