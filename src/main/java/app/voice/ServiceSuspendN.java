/*
 * Suspension frame for the static DefaultGrokVoiceController.loadParticipants that keeps the
 * controller, a phase and the resumed value. Resuming records the value, flags re-entry through
 * the sign bit of workflowPhase and passes the controller and this frame back in.
 */
package app.voice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSuspendN extends ContinuationImpl {
    public int workflowPhase;
    public Object stepResult;
    public final DefaultGrokVoiceController this$0;

    public ServiceSuspendN(DefaultGrokVoiceController defaultGrokVoiceController, ContinuationImpl completion) {
        super(completion);
        this.this$0 = defaultGrokVoiceController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return DefaultGrokVoiceController.loadParticipants(this.this$0, this);
    }
}
