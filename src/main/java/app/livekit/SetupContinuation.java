/*
 * Continuation that carries the suspend state of RoomSessionHelper.setup. On resumption it records
 * the result, sets the top bit of label, and re-enters setup with itself.
 */
package app.livekit;

import realtime.RealtimeSessionHandle;

public final class SetupContinuation extends wf.c_2 {
    public RealtimeSessionHandle L$0;
    public io.livekit.android.room.a_2 L$1;
    public int label;
    public Object result;

    public SetupContinuation(uf.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RoomSessionHelper.setup(null, null, this);
    }
}
