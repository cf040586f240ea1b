/*
 * Builds a zero-argument callback that logs a camera analytics event on the held
 * GrokVoiceController and then calls its toggleCamera, returning Unit. The variant field picks
 * both the event and the argument that toggleCamera receives.
 */
package app.voice;

import app.analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraAction implements Function0 {
    // Selects which action this instance performs.
    public final int variant;
    public final GrokVoiceController this$0;

    public CameraAction(GrokVoiceController voiceController, int variant) {
        this.variant = variant;
        this.this$0 = voiceController;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        GrokVoiceController voiceController;
        AnalyticsEvent analyticsEvent;
        Boolean valueOf;
        switch (this.variant) {
            // Variant 0 logs a tap and passes null to toggleCamera, not an explicit on or off
            // state.
            case 0:
                voiceController = this.this$0;
                analyticsEvent = AnalyticsEvent.VOICE_MODE_CAMERA_TAPPED;
                voiceController.trackEvent(analyticsEvent);
                valueOf = null;
                voiceController.toggleCamera(valueOf);
                unit = Unit.INSTANCE;
                break;
            // Every variant other than 0 logs a denial and passes false, so variants 1 and 7 act
            // the same.
            default:
                voiceController = this.this$0;
                analyticsEvent = AnalyticsEvent.VOICE_MODE_CAMERA_DENIED;
                voiceController.trackEvent(analyticsEvent);
                valueOf = Boolean.valueOf(false);
                voiceController.toggleCamera(valueOf);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
