/*
 * Two callbacks that share a timestamp state and a visibility state. One kind records the current
 * time and hides. The other shows only if nothing was recorded or more than 300 ms have passed.
 * Calling the show kind right after the hide kind therefore does nothing.
 */
package app.capture;

import base.Unit;
import functions.Function0;
import helpers.PlayerHelpers;
import runtime.MutableState;

public final class TimestampCheckAction implements Function0 {
    public final MutableState lastTimestamp;

    public final int kind;

    public final MutableState visibleState;

    public TimestampCheckAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.lastTimestamp = mutableState;
        this.visibleState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long l = (Long) this.lastTimestamp.getValue();
                // The difference is in milliseconds. With a recorded time of 1000: at 1200 the gap
                // is 200, which is not more than 300, so the state stays as it is; at 1400 the gap
                // is 400 and the state becomes TRUE. A null timestamp always shows.
                if (l == null || System.currentTimeMillis() - l.longValue() > 300) {
                    this.visibleState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                Long jValueOf = Long.valueOf(System.currentTimeMillis());
                this.lastTimestamp.setValue(jValueOf);
                // The time is stored before hiding, so a show check right after this sees a gap
                // near 0.
                PlayerHelpers.setFlag(this.visibleState, false);
                return Unit.INSTANCE;
        }
    }
}
