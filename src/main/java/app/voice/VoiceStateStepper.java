/*
 * Lifecycle callbacks that connect a VoiceModeViewModel's voice connection to lifecycle events,
 * and the variant picks which events matter. Variant 0 reacts only to resume: it resumes the
 * connection and then calls refreshPermissions(false). Every other variant reacts only to pause,
 * and it calls the connection's onStop. Create, start, stop and destroy do nothing for any
 * variant, so two instances with different variants are needed to cover both resume and pause.
 */
package app.voice;

import com.arkivanov.essenty.lifecycle.Lifecycle;

public final class VoiceStateStepper implements Lifecycle.Callbacks {
    // Selects which set of callbacks this instance performs.
    public final int variant;
    public final VoiceModeViewModel this$0;

    public VoiceStateStepper(Lifecycle lifecycle, VoiceModeViewModel voiceModeViewModel, int variant) {
        this.variant = variant;
        this.this$0 = voiceModeViewModel;
    }

    @Override
    public final void onCreate() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPause() {
        switch (this.variant) {
            case 0:
                return;
            default:
                // A pause is passed on as onStop on the connection, because the connection
                // receives no onPause call here.
                this.this$0.getVoiceConnection().onStop();
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.variant) {
            case 0:
                VoiceModeViewModel voiceModeViewModel = this.this$0;
                // The connection resumes first, then permissions are refreshed with false, and
                // this happens on every resume.
                voiceModeViewModel.getVoiceConnection().onResume();
                voiceModeViewModel.refreshPermissions(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}
