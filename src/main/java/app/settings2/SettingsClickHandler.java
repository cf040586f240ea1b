/*
 * No-argument click callbacks for the settings screen, each bound to one component and chosen by
 * kind. Kinds 0 and 1 record an auth event and launch runAfterClear or runAfterReset on the
 * component scope. Kind 2 records SETTINGS_SUPPORT_OPENED and opens support, and kinds 4 to 6
 * record an event and then run a navigation callback from authHolder. Kind 3 opens settingsHandle
 * and the default runs onBack, neither recording an event; ThemeContentLambda builds kind 7 as its
 * back action.
 */
package app.settings2;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsClickHandler implements Function0 {

    /**
     * Selects the branch. Every value from 7 up runs the default.
     */
    public final int $r$kind;
    public final GrokCustomizationComponent grokCustomizationComponent;

    public SettingsClickHandler(GrokCustomizationComponent grokCustomizationComponent, int i) {
        this.$r$kind = i;
        this.grokCustomizationComponent = grokCustomizationComponent;
    }

    @Override
    public final Object invoke() {
        int kind = this.$r$kind;
        GrokCustomizationComponent grokCustomizationComponent = this.grokCustomizationComponent;
        switch (kind) {
            case 0:
                grokCustomizationComponent.grokAnalyticsTracker.track(AnalyticsEvent.AUTH_LOGIN_TAPPED, null, null, false);
                // launch does not wait, so the click returns once the event is recorded, whether
                // or not runAfterClear has finished.
                BuildersKt.launch(grokCustomizationComponent.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> RunAfterClearCoroutineKt.runAfterClear(grokCustomizationComponent, continuation));
                return Unit.INSTANCE;
            case 1:
                grokCustomizationComponent.grokAnalyticsTracker.track(AnalyticsEvent.SIGN_OUT_TAPPED, null, null, false);
                // Same order as kind 0: record SIGN_OUT_TAPPED, then launch runAfterReset.
                BuildersKt.launch(grokCustomizationComponent.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> RunAfterResetCoroutineKt.runAfterReset(grokCustomizationComponent, continuation));
                return Unit.INSTANCE;
            case 2:
                // Behaves like HapticToggleHandler kind 2 but takes no argument.
                Analytics tracker = grokCustomizationComponent.grokAnalyticsTracker;
                tracker.track(AnalyticsEvent.SETTINGS_SUPPORT_OPENED, null, null, false);
                tracker.openSupport();
                return Unit.INSTANCE;
            case 3:
                // No analytics event is recorded for this kind.
                grokCustomizationComponent.settingsHandle.open();
                return Unit.INSTANCE;
            case 4:
                grokCustomizationComponent.grokAnalyticsTracker.track(AnalyticsEvent.SETTINGS_DATA_CONTROLS_OPENED, null, null, false);
                // The event is recorded before the navigation callback runs. Kinds 5 and 6 keep
                // the same order.
                grokCustomizationComponent.authHolder.onDataControls.invoke();
                return Unit.INSTANCE;
            case 5:
                grokCustomizationComponent.grokAnalyticsTracker.track(AnalyticsEvent.SETTINGS_SHARED_LINKS_OPENED, null, null, false);
                grokCustomizationComponent.authHolder.onSharedLinks.invoke();
                return Unit.INSTANCE;
            case 6:
                grokCustomizationComponent.grokAnalyticsTracker.track(AnalyticsEvent.SETTINGS_RECENTLY_DELETED_OPENED, null, null, false);
                grokCustomizationComponent.authHolder.onRecentlyDeleted.invoke();
                return Unit.INSTANCE;
            default:
                grokCustomizationComponent.authHolder.onBack.invoke();
                return Unit.INSTANCE;
        }
    }
}
