/*
 * Suspension frame for the static DefaultGrokVoiceController.startSession that keeps the
 * controller, a phase, the resumed value and one extra saved value across a pause. On resume it
 * stores the result, sets the sign bit of workflowPhase and calls startSession with the controller
 * and itself.
 */
package app.voice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSuspendQ extends ContinuationImpl {
    public Object stepResult;
    public Object savedValue;
    public int workflowPhase;
    public final DefaultGrokVoiceController this$0;

    public ServiceSuspendQ(DefaultGrokVoiceController defaultGrokVoiceController, ContinuationImpl completion) {
        super(completion);
        this.this$0 = defaultGrokVoiceController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return DefaultGrokVoiceController.startSession(this.this$0, this);
    }
}
