/*
 * Recomposition entry for a settings section. Kind 0 calls FeedItem.SettingsSection and any other
 * kind calls SettingsSectionContent. Both calls receive the captured page, two booleans, the
 * component, and the stored flags ORed with 1 and passed through p3.A_2.C.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import app.scheduler.FeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation.NavigationHandlers;

public final class SettingsSectionLambda implements Function2 {

    public final int $r$kind;
    public final NavigationHandlers page;
    public final boolean currentTheme;
    public final boolean availableThemes;
    public final GrokCustomizationComponent viewModel;
    public final int changed;

    /**
     * The fifth argument becomes the stored flags and the sixth the kind, the reverse of the field
     * order.
     */
    public SettingsSectionLambda(NavigationHandlers page, boolean currentTheme, boolean availableThemes, GrokCustomizationComponent viewModel, int i, int i2) {
        this.$r$kind = i2;
        this.page = page;
        this.currentTheme = currentTheme;
        this.availableThemes = availableThemes;
        this.viewModel = viewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.$r$kind;
        // The changed argument passed to invoke is never read; only the captured flags reach the
        // callee.
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                int iUpdateChangedFlags = p3.A_2.C(this.changed | 1);
                FeedItem.SettingsSection(this.page, this.currentTheme, this.availableThemes, this.viewModel, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = p3.A_2.C(this.changed | 1);
                FeedItem.SettingsSectionContent(this.page, this.currentTheme, this.availableThemes, this.viewModel, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
