/*
 * Suspension frame for VoiceModeViewModel.requestRationale that holds the view model, a phase and
 * the resumed value. On resume it records the value, sets the sign bit of workflowPhase and calls
 * requestRationale again with null as the first argument and itself as the frame.
 */
package app.voice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifierSuspendB extends ContinuationImpl {
    public int workflowPhase;
    public Object stepResult;
    public final VoiceModeViewModel this$0;

    public NotifierSuspendB(VoiceModeViewModel voiceModeViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = voiceModeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return this.this$0.requestRationale(null, this);
    }
}
