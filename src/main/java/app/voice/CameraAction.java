package app.voice;

import app.analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Camera prompt actions: variant 0 logs a tap and reports null, any other variant logs a denial
 * and reports false.
 */
public final class CameraAction implements Function0 {
    // Selects which action this instance performs.
    public final int variant;
    public final SettingsToggleListener this$0;

    public CameraAction(SettingsToggleListener settingsToggleListener, int variant) {
        this.variant = variant;
        this.this$0 = settingsToggleListener;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        SettingsToggleListener settingsToggleListener;
        AnalyticsEvent analyticsEvent;
        Boolean valueOf;
        switch (this.variant) {
            case 0:
                settingsToggleListener = this.this$0;
                analyticsEvent = AnalyticsEvent.VOICE_MODE_CAMERA_TAPPED;
                settingsToggleListener.logEvent(analyticsEvent);
                // Null means no answer yet, distinct from the explicit false sent on denial.
                valueOf = null;
                settingsToggleListener.onCameraResult(valueOf);
                unit = Unit.INSTANCE;
                break;
            default:
                settingsToggleListener = this.this$0;
                analyticsEvent = AnalyticsEvent.VOICE_MODE_CAMERA_DENIED;
                settingsToggleListener.logEvent(analyticsEvent);
                // Denial reports false so the listener can tell it apart from a plain tap.
                valueOf = Boolean.valueOf(false);
                settingsToggleListener.onCameraResult(valueOf);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
