/*
 * A two-argument Compose callback that captures an enabled flag and a size value, then renders
 * VoiceUi.updateSpeakerphone with them.
 */
package app.voice;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MicrophoneActionHandler implements Function2 {
    public final boolean $enabled;
    public final int $sizeDp;

    public MicrophoneActionHandler(int sizeDp, boolean enabled) {
        this.$enabled = enabled;
        this.$sizeDp = sizeDp;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The second argument is cast to Integer and unboxed but its value is not used. $sizeDp |
        // 1 sets bit 0 before p3.A_2.C, so 4 becomes 5 and 5 stays 5.
        VoiceUi.updateSpeakerphone(this.$enabled, composer, p3.A_2.C(this.$sizeDp | 1));
        return Unit.INSTANCE;
    }
}
