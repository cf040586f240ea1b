/*
 * Suspension frame for VoiceModeViewModel.checkMicrophonePermission that keeps the view model, the
 * phase reached and the value it resumes with. On resume it stores that value, sets the sign bit
 * of workflowPhase and passes itself back into checkMicrophonePermission.
 */
package app.voice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifierSuspendA extends ContinuationImpl {
    public int workflowPhase;
    public Object stepResult;
    public final VoiceModeViewModel this$0;

    public NotifierSuspendA(VoiceModeViewModel voiceModeViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = voiceModeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        // Setting the sign bit marks the frame as resumed while the lower bits keep the phase it
        // reached.
        this.workflowPhase |= Integer.MIN_VALUE;
        return VoiceModeViewModel.checkMicrophonePermission(this.this$0, this);
    }
}
