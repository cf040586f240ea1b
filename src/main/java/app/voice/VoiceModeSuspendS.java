/*
 * Suspension frame for DefaultGrokVoiceController.connectRoom that carries many values across a
 * pause: a RealtimeSessionHandle, a Stopwatch, a name and four ints. On resume it records the
 * value, sets the sign bit of workflowPhase and calls connectRoom with null as the first argument
 * and this frame, so the saved fields stay available to that call.
 */
package app.voice;

import app.realtime.RealtimeSessionHandle;
import app.timing.Stopwatch;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VoiceModeSuspendS extends ContinuationImpl {
    public Object stepResult;
    public int workflowPhase;
    public final DefaultGrokVoiceController this$0;
    public RealtimeSessionHandle settingsRef;
    public Stopwatch configRef;
    public String name;
    public int index;
    public int count;
    public int total;
    public int mode;

    public VoiceModeSuspendS(DefaultGrokVoiceController defaultGrokVoiceController, ContinuationImpl completion) {
        super(completion);
        this.this$0 = defaultGrokVoiceController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return this.this$0.connectRoom(null, this);
    }
}
