/*
 * Holds back a composable call that needs only a modifier and two flag words, chosen by caseId
 * when the composer invokes it with a composer and an int. Case 0 reruns
 * ComposeComponents.renderDivider and is the restart callback that method stores. Cases 1 to 14
 * each forward the modifier, both stored flag words, the composer and the incoming int to one
 * imported SDK function and return its result. Any other id calls IconButtonKt.render. Case 0 and
 * the default set bit 0 on changed and ignore the incoming int, while the forwarding cases pass
 * both ints on unchanged.
 */
package app.ui.compose2;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposeSetter;
import app.functions.SuspendFunction2;
import app.ui.modifier.Modifier;
import app.ui.theme.IconButtonKt;
import app.util.Unit;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.IntercomChevronKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationLoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.NewMessagesRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterEmptyScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailsLoadingScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsLoadingScreenKt;
import io.intercom.android.sdk.ui.component.IntercomDividerKt;

public final class ComposeRenderLambda implements SuspendFunction2 {
    /**
     * Read only by invoke. Values outside 0 to 14, negatives included, take the default branch.
     */
    public final int caseId;
    public final Modifier modifier;
    public final int changed;
    public final int changedDefault;

    /**
     * The ints map in order to changed, changedDefault and caseId. So the lambda renderDivider
     * creates with (modifier, changed, changedDefault, 0) lands on case 0.
     */
    public ComposeRenderLambda(Modifier modifier, int i, int i2, int i3) {
        this.caseId = i3;
        this.modifier = modifier;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number)flagsArg).intValue();
                // The incoming int is cast only to check that it is a Number. Bit 0 is set on the
                // stored changed before updateChangedFlags, and changedDefault is passed as
                // stored.
                int updated = ComposeSetter.updateChangedFlags(this.changed | 1);
                ComposeComponents.renderDivider(modifier, composer, updated, this.changedDefault);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // From here on, each case unboxes the incoming int and passes it last, after the
                // composer, with the stored flags in the middle. The callee's return value is
                // returned directly instead of Unit.INSTANCE.
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return ConversationItemKt.d(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return IntercomChevronKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return AvatarIconKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return ConversationLoadingScreenKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return BubbleMessageRowKt.e(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return NewMessagesRowKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return HelpCenterEmptyScreenKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return HelpCenterLoadingScreenKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                // Cases 9 and 10 reach two different functions of the same class, so the id, not
                // the class, decides which one runs.
                return BrowseAllHelpTopicsComponentKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return BrowseAllHelpTopicsComponentKt.b(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return TicketDetailContentKt.b(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return TicketDetailsLoadingScreenKt.b(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                return TicketsLoadingScreenKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Modifier modifier = this.modifier;
                // Case 14 is the last explicit id. Ids 15 and above reach the default branch, so
                // adding a case changes what that id does.
                return IntercomDividerKt.a(modifier, this.changed, this.changedDefault, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number)flagsArg).intValue();
                // Same flag handling as case 0, here applied to IconButtonKt.render with the
                // stored modifier.
                int updated = ComposeSetter.updateChangedFlags(this.changed | 1);
                IconButtonKt.render(modifier, composer, updated, this.changedDefault);
                return Unit.INSTANCE;
            }
        }
    }
}
