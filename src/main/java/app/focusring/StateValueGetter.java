/*
 * Reads a value from the captured IconSlot when invoked, choosing the source by kind.
 */
package app.focusring;

import app.anim.IconSlot;

public final class StateValueGetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final IconSlot holder;

    public StateValueGetter(IconSlot holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2, 4, 6 and 8 return holder.state.getValue(). Kinds 1, 3, 5 and 7, and any
        // other value such as 9 or -1, fall to holder.value().
        switch (this.kind) {
            case 0:
                return this.holder.state.getValue();
            case 1:
                return this.holder.value();

            case 2:
                return this.holder.state.getValue();
            case 3:
                return this.holder.value();

            case 4:
                return this.holder.state.getValue();
            case 5:
                return this.holder.value();

            case 6:
                return this.holder.state.getValue();
            case 7:
                return this.holder.value();

            case 8:
                return this.holder.state.getValue();
            default:
                return this.holder.value();
        }
    }
}
