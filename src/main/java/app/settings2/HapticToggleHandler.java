/*
 * Callbacks for settings toggles and links, all bound to one component. Kinds 0 and 1 record a
 * haptic event with an "enabled" property, then launch a flag update on the component scope. Kind
 * 2 records SETTINGS_SUPPORT_OPENED and opens support. Any other kind launches themeChanged
 * without recording an event.
 */
package app.settings2;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import theme.Theme;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import tracking.TrackWithPropertiesKt;

/**
 * Single-argument callbacks; the argument's type depends on $r$kind: Boolean for kinds 0 and 1,
 * ignored for kind 2, Theme otherwise.
 */
public final class HapticToggleHandler implements Function1 {

    /**
     * Selects the branch. Every value above 2 takes the theme path.
     */
    public final int $r$kind;
    public final GrokCustomizationComponent grokCustomizationComponent;

    public HapticToggleHandler(GrokCustomizationComponent grokCustomizationComponent, int i) {
        this.$r$kind = i;
        this.grokCustomizationComponent = grokCustomizationComponent;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.$r$kind;
        GrokCustomizationComponent grokCustomizationComponent = this.grokCustomizationComponent;
        switch (kind) {
            case 0:
                boolean zBooleanValue = ((Boolean) value).booleanValue();
                // The property value comes from String.valueOf, so true is sent as "true" and
                // false as "false".
                TrackWithPropertiesKt.trackWithProperties(grokCustomizationComponent.grokAnalyticsTracker, AnalyticsEvent.SETTINGS_BUTTON_HAPTIC_TOGGLED, new Pair[]{new Pair("enabled", String.valueOf(zBooleanValue))});
                // Tracking runs before launch, so the event is recorded even if the launched
                // update later fails. The coroutine captures the unboxed Boolean, and invoke
                // returns without waiting for setFlagState.
                BuildersKt.launch(grokCustomizationComponent.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> SetFlagStateCoroutineKt.setFlagState(grokCustomizationComponent, zBooleanValue, continuation));
                return Unit.INSTANCE;
            case 1:
                boolean zBooleanValue2 = ((Boolean) value).booleanValue();
                TrackWithPropertiesKt.trackWithProperties(grokCustomizationComponent.grokAnalyticsTracker, AnalyticsEvent.SETTINGS_GROK_HAPTIC_TOGGLED, new Pair[]{new Pair("enabled", String.valueOf(zBooleanValue2))});
                // Follows the same order as kind 0 but uses the Grok haptic event and
                // setFlagStateOff.
                BuildersKt.launch(grokCustomizationComponent.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> SetFlagStateOffCoroutineKt.setFlagStateOff(grokCustomizationComponent, zBooleanValue2, continuation));
                return Unit.INSTANCE;
            // The argument is never read here, so null or any other object is accepted.
            case 2:
                Analytics tracker = grokCustomizationComponent.grokAnalyticsTracker;
                tracker.track(AnalyticsEvent.SETTINGS_SUPPORT_OPENED, null, null, false);
                // The event is recorded before openSupport is called.
                tracker.openSupport();
                return Unit.INSTANCE;
            default:
                // A non-Theme argument throws ClassCastException here. A null argument passes the
                // cast and is handed to themeChanged.
                Theme mode = (Theme) value;
                BuildersKt.launch(grokCustomizationComponent.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> ThemeChangedCoroutineKt.themeChanged(grokCustomizationComponent, mode, continuation));
                return Unit.INSTANCE;
        }
    }
}
