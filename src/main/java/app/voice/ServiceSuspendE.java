/*
 * Suspension frame for DefaultGrokVoiceController.stopServiceAndDisconnect that keeps the
 * controller, a phase, the resumed value and a MutexOwner reference across the pause. On resume it
 * stores the value, sets the sign bit of workflowPhase and re-enters stopServiceAndDisconnect with
 * this same frame.
 */
package app.voice;

import app.semaphore.MutexOwner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSuspendE extends ContinuationImpl {
    public Object stepResult;
    /**
     * Keeps a MutexOwner alongside the phase so the value is still available after the frame is
     * resumed.
     */
    public MutexOwner jobRef;
    public int workflowPhase;
    public final DefaultGrokVoiceController this$0;

    public ServiceSuspendE(DefaultGrokVoiceController defaultGrokVoiceController, Continuation completion) {
        super(completion);
        this.this$0 = defaultGrokVoiceController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return this.this$0.stopServiceAndDisconnect(this);
    }
}
