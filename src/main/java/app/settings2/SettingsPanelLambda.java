/*
 * Recomposition entry that calls FeedItem.ActionPanel with its three captured handlers. The stored
 * flags are ORed with 1 and passed through p3.A_2.C. Both kinds make the same call, so the kind
 * does not change the result, and the changed argument of invoke is ignored.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import app.scheduler.FeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import navigation.NavigationHandlers;

public final class SettingsPanelLambda implements Function2 {

    public final int $r$kind;
    public final NavigationHandlers onDataControlsClick;
    public final ChatController onSignOutClick;
    public final Function0 onResetSettingsClick;
    public final int changed;

    /**
     * The fourth int becomes the kind and the third the stored flags.
     */
    public SettingsPanelLambda(NavigationHandlers onDataControlsClick, ChatController onSignOutClick, Function0 onResetSettingsClick, int i, int i2) {
        this.$r$kind = i2;
        this.onDataControlsClick = onDataControlsClick;
        this.onSignOutClick = onSignOutClick;
        this.onResetSettingsClick = onResetSettingsClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.$r$kind;
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                // The flags are recomputed from the stored value on every call. For example,
                // stored 0 becomes 1 before conversion.
                int iUpdateChangedFlags = p3.A_2.C(this.changed | 1);
                FeedItem.ActionPanel(this.onDataControlsClick, this.onSignOutClick, this.onResetSettingsClick, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = p3.A_2.C(this.changed | 1);
                FeedItem.ActionPanel(this.onDataControlsClick, this.onSignOutClick, this.onResetSettingsClick, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
