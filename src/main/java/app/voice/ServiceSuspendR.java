/*
 * Suspension frame for the static DefaultGrokVoiceController.observeRoomState that keeps the
 * controller, a phase and the last resumed value. Each resume records that value, sets the sign
 * bit of workflowPhase and hands this frame back to observeRoomState.
 */
package app.voice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSuspendR extends ContinuationImpl {
    public int workflowPhase;
    public Object stepResult;
    public final DefaultGrokVoiceController this$0;

    public ServiceSuspendR(DefaultGrokVoiceController defaultGrokVoiceController, ContinuationImpl completion) {
        super(completion);
        this.this$0 = defaultGrokVoiceController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return DefaultGrokVoiceController.observeRoomState(this.this$0, this);
    }
}
