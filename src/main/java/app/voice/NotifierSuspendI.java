/*
 * Suspension frame for VoiceModeViewModel.ensurePermissions that keeps the view model, the phase
 * and the last resumed value. Each resume stores the value, sets the sign bit of workflowPhase to
 * mark re-entry, and hands this frame back to ensurePermissions.
 */
package app.voice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifierSuspendI extends ContinuationImpl {
    public int workflowPhase;
    public Object stepResult;
    public final VoiceModeViewModel this$0;

    public NotifierSuspendI(VoiceModeViewModel voiceModeViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = voiceModeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return VoiceModeViewModel.ensurePermissions(this.this$0, this);
    }
}
