/*
 * Suspension frame for the static DefaultGrokVoiceController.getTokenAndConnect that keeps the
 * controller, a phase, the resumed value, a Success value and a second controller reference across
 * a pause. On resume it stores the value, sets the sign bit of workflowPhase and calls
 * getTokenAndConnect with null as the middle argument and itself as the frame.
 */
package app.voice;

import app.result.Success;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VoiceModeSuspendO extends ContinuationImpl {
    public Object stepResult;
    public Success flow;
    public int workflowPhase;
    public final DefaultGrokVoiceController this$0;
    public DefaultGrokVoiceController managerRef;

    public VoiceModeSuspendO(DefaultGrokVoiceController defaultGrokVoiceController, ContinuationImpl completion) {
        super(completion);
        this.this$0 = defaultGrokVoiceController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return DefaultGrokVoiceController.getTokenAndConnect(this.this$0, null, this);
    }
}
