/*
 * Builds a zero-argument callback that runs one of five actions on the held
 * DefaultGrokVoiceController and returns Unit; the variant picks the action. Variants 0 to 2 deal
 * with the service state and disconnection, while the rest log a notification analytics event and
 * then change the speaker mute state. notificationKind stays null except in the two disconnect
 * branches.
 */
package app.voice;

import app.analytics.AnalyticsEvent;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceModeAction implements Function0 {
    // Selects which action this instance performs.
    public final int variant;
    public final DefaultGrokVoiceController this$0;

    public VoiceModeAction(DefaultGrokVoiceController defaultGrokVoiceController, int variant) {
        this.variant = variant;
        this.this$0 = defaultGrokVoiceController;
    }

    @Override
    public final Object invoke() {
        NotificationKind notificationKind = null;
        Unit unit;
        DefaultGrokVoiceController manager;
        switch (this.variant) {
            // Variant 0 only marks the service inactive and does not disconnect.
            case 0:
                this.this$0.setServiceActive(false);
                unit = Unit.INSTANCE;
                break;
            // Variant 1 marks the service inactive before it disconnects with the Navigation kind.
            case 1:
                manager = this.this$0;
                notificationKind = NotificationKind.Navigation;
                manager.setServiceActive(false);
                manager.disconnect(notificationKind);
                unit = Unit.INSTANCE;
                break;
            // Unlike variant 1, this branch disconnects with the Notification kind and leaves the
            // service-active flag as it is.
            case 2:
                manager = this.this$0;
                notificationKind = NotificationKind.Notification;
                manager.disconnect(notificationKind);
                unit = Unit.INSTANCE;
                break;
            case 3:
                // The empty Pair array logs the event with no extra parameters. The event is
                // logged before the speaker is muted.
                this.this$0.logEventWithParams(AnalyticsEvent.VOICE_MODE_NOTIFICATION_MUTE, new Pair[0]);
                this.this$0.onSpeakerMuteUpdate(true);
                unit = Unit.INSTANCE;
                break;
            // Every variant other than 0 to 3, including negative ones, logs the unmute event and
            // then unmutes.
            default:
                this.this$0.logEventWithParams(AnalyticsEvent.VOICE_MODE_NOTIFICATION_UN_MUTE, new Pair[0]);
                this.this$0.onSpeakerMuteUpdate(false);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
