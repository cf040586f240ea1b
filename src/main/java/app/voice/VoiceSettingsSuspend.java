/*
 * Suspension frame for GrokVoiceConfigLoader.loadConfig that keeps two ConfigMap and key pairs,
 * five boolean flags, a phase and the resumed value while the loader is paused. On resume it
 * stores the value, sets the sign bit of workflowPhase to mark re-entry, and passes this frame
 * back into loadConfig so the held settings, keys and flags are there when it continues.
 */
package app.voice;

import app.analytics.ConfigMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VoiceSettingsSuspend extends ContinuationImpl {
    public Object stepResult;
    public ConfigMap firstSettings;
    public String firstKey;
    public ConfigMap secondSettings;
    public String secondKey;
    public int workflowPhase;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public final GrokVoiceConfigLoader this$0;

    public VoiceSettingsSuspend(GrokVoiceConfigLoader grokVoiceConfigLoader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = grokVoiceConfigLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.stepResult = $result;
        this.workflowPhase |= Integer.MIN_VALUE;
        return this.this$0.loadConfig(this);
    }
}
