/*
 * Replays one of five composable renderers with a Composer, chosen by kind. Each kind reads
 * payload and modifier as different types: String, Function0, TranscriptViewModel, UiUtils or
 * LoginRedirectSource for payload, and Modifier or ComposableLambda for modifier. A wrong pairing
 * throws ClassCastException at invoke time. Every branch passes the stored flags with their lowest
 * bit set.
 */
package app.capture;

import app.compose2.EndFlowData;
import app.transcript.TranscriptViewModel;
import app.ui2.UiUtils;
import base.Unit;
import composables.ComposableLambda;
import functions.Function0;
import functions.Function2;
import layouts.LazyKt;
import ai.x.navigation.LoginRedirectSource;
import runtime.ComposeSetter;
import runtime.Composer;
import sections.SectionRenderer;
import ui.Modifier;
import widgets.ComposeRuntimeUtils;

public final class Dispatcher implements Function2 {
    public final int flags;

    public final boolean flag;

    public final int kind;

    /**
     * Holds a Modifier for kinds 0, 1 and default, and a ComposableLambda for kinds 2 and 3.
     */
    public final Object modifier;

    public final Object payload;

    /**
     * Always builds kind 1, where payload is the action passed to renderEmail.
     */
    public Dispatcher(int flags, Modifier modifier, Function0 action, boolean toggled) {
        this.kind = 1;
        this.flag = toggled;
        this.payload = action;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The caller chooses kind, so it must pass a payload and modifier of the types that kind's
     * branch casts to.
     */
    public Dispatcher(Object payload, boolean toggled, Object modifier, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = toggled;
        this.modifier = modifier;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changedFlags = ComposeSetter.updateChangedFlags(this.flags | 1);
                boolean z = this.flag;
                Modifier modifier = (Modifier) this.modifier;
                LazyKt.renderLabel((String)this.payload, z, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                // renderEmail takes flags first and the boolean last, unlike the other branches,
                // which pass flag second.
                ComposeRuntimeUtils.renderEmail(ComposeSetter.updateChangedFlags(this.flags | 1), (Modifier) this.modifier, (Function0)this.payload, composer, this.flag);
                return Unit.INSTANCE;
            case 2:
                int changedFlags2 = ComposeSetter.updateChangedFlags(this.flags | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.modifier;
                EndFlowData.renderTranscript((TranscriptViewModel)this.payload, this.flag, composableLambda, composer, changedFlags2);
                return Unit.INSTANCE;
            case 3:
                UiUtils uiUtils = (UiUtils) this.payload;
                int changedFlags3 = ComposeSetter.updateChangedFlags(this.flags | 1);
                ComposableLambda composableLambda2 = (ComposableLambda) this.modifier;
                SectionRenderer.renderSection(uiUtils, this.flag, composableLambda2, composer, changedFlags3);
                return Unit.INSTANCE;
            default:
                int changedFlags4 = ComposeSetter.updateChangedFlags(this.flags | 1);
                boolean z2 = this.flag;
                Modifier modifier2 = (Modifier) this.modifier;
                // Any kind other than 0 to 3 ends up here.
                UiUtils.SettingsList((LoginRedirectSource)this.payload, z2, modifier2, composer, changedFlags4);
                return Unit.INSTANCE;
        }
    }
}
