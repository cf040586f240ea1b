/*
 * Recomposition entry that calls one of four FeedItem action composables with the captured
 * handlers and component. Each kind passes the stored flags, ORed with 1, through p3.A_2.C. The
 * changed argument given to invoke is not read.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import app.scheduler.FeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation.NavigationHandlers;

public final class SettingsActionLambda implements Function2 {

    public final int $r$kind;
    public final NavigationHandlers onSignInClick;
    public final GrokCustomizationComponent viewModel;
    public final int changed;

    /**
     * The third int becomes the stored flags and the fourth the kind, the reverse of the field
     * order.
     */
    public SettingsActionLambda(NavigationHandlers onSignInClick, GrokCustomizationComponent viewModel, int i, int i2) {
        this.$r$kind = i2;
        this.onSignInClick = onSignInClick;
        this.viewModel = viewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.$r$kind;
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                // Recomputed on every call from the stored value, so repeated invocations pass the
                // same flags. For example, stored 6 becomes 7 before the call.
                int iUpdateChangedFlags = p3.A_2.C(this.changed | 1);
                FeedItem.ActionRow(this.onSignInClick, this.viewModel, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = p3.A_2.C(this.changed | 1);
                FeedItem.ActionButton(this.onSignInClick, this.viewModel, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = p3.A_2.C(this.changed | 1);
                FeedItem.ActionLink(this.onSignInClick, this.viewModel, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            // Every kind from 3 up calls ActionItem.
            default:
                int iUpdateChangedFlags4 = p3.A_2.C(this.changed | 1);
                FeedItem.ActionItem(this.onSignInClick, this.viewModel, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
