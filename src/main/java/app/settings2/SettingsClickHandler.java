package app.settings2;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.chat.screen.CameraStateSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import routes.RouteAction;

/**
 * No-argument click callbacks for the settings screen, picked by $r$kind; kinds 0 to 6 are listed,
 * and any other value runs the back action.
 */
public final class SettingsClickHandler implements Function0 {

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
                // Each analytics event is logged before its action starts, so it is recorded even
                // if the action later fails.
                Analytics.log$default(grokCustomizationComponent.grokAnalyticsTracker, AnalyticsEvent.AUTH_LOGIN_TAPPED, null, null, 14);
                // Login runs as a coroutine in the component scope, so the click returns at once.
                ag.D_2.B(grokCustomizationComponent.coroutineScope, null, null, new RunAfterClearCoroutine(grokCustomizationComponent, null), 3);
                return Unit.INSTANCE;
            case 1:
                Analytics.log$default(grokCustomizationComponent.grokAnalyticsTracker, AnalyticsEvent.SIGN_OUT_TAPPED, null, null, 14);
                ag.D_2.B(grokCustomizationComponent.coroutineScope, null, null, new SignOutCoroutine(grokCustomizationComponent, null), 3);
                return Unit.INSTANCE;
            case 2:
                Analytics tracker = grokCustomizationComponent.grokAnalyticsTracker;
                Analytics.log$default(tracker, AnalyticsEvent.SETTINGS_SUPPORT_OPENED, null, null, 14);
                tracker.openSupport();
                return Unit.INSTANCE;
            case 3:
                // This case opens the settings handle without logging any event.
                grokCustomizationComponent.settingsHandle.open();
                return Unit.INSTANCE;
            case 4:
                Analytics.log$default(grokCustomizationComponent.grokAnalyticsTracker, AnalyticsEvent.SETTINGS_DATA_CONTROLS_OPENED, null, null, 14);
                ((RouteAction) grokCustomizationComponent.authHolder.onDataControls).invoke();
                return Unit.INSTANCE;
            case 5:
                Analytics.log$default(grokCustomizationComponent.grokAnalyticsTracker, AnalyticsEvent.SETTINGS_SHARED_LINKS_OPENED, null, null, 14);
                ((RouteAction) grokCustomizationComponent.authHolder.onSharedLinks).invoke();
                return Unit.INSTANCE;
            case 6:
                Analytics.log$default(grokCustomizationComponent.grokAnalyticsTracker, AnalyticsEvent.SETTINGS_RECENTLY_DELETED_OPENED, null, null, 14);
                ((RouteAction) grokCustomizationComponent.authHolder.onRecentlyDeleted).invoke();
                return Unit.INSTANCE;
            // Every kind above 6 lands here.
            default:
                ((CameraStateSerializer) grokCustomizationComponent.authHolder.onBack).invoke();
                return Unit.INSTANCE;
        }
    }
}
