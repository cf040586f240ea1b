/*
 * Restart callbacks for thirty parameterless composables chosen by kind. invoke computes a forced
 * mask up front from changedBits. Kinds 0 to 5 pass that mask to the app's placeholder or to O1_2
 * functions and return Unit. Kinds 6 and up instead hand the stored changedBits and the incoming
 * changed value straight to Intercom component functions, and return whatever those functions
 * return.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.scheduler.FeedItem;

import com.google.android.gms.internal.measurement.O1_2;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p3.A_2;

public final class ComposableDispatcher implements Function2 {
    /**
     * For kinds 0 to 5 this is the source of the mask; for kinds 6 and above it is passed
     * unchanged as the callee's first argument.
     */
    public final int changedBits;
    public final int kind;

    public ComposableDispatcher(int changedBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    public Object invoke(Object composer, Object changed) {
        int selector = kind;
        Composer currentComposer = (Composer) composer;
        // Cast to Integer rather than Number, so the changed value must arrive boxed as an
        // Integer.
        int bits = ((Integer) changed).intValue();
        // Bit 0 forces the rerun; for example, changedBits 4 gives 5. This is computed for every
        // kind, but only kinds 0 to 5 use the result.
        int newBits = changedBits | 0b00000001;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newBits);

        switch (selector) {
            case 0:
                FeedItem.FeedPlaceholder(currentComposer, flags);
                return Unit.INSTANCE;
            case 1:
                O1_2.k(currentComposer, flags);
                return Unit.INSTANCE;
            case 2:
                O1_2.p(currentComposer, flags);
                return Unit.INSTANCE;
            case 3:
                O1_2.q(currentComposer, flags);
                return Unit.INSTANCE;
            case 4:
                O1_2.s(currentComposer, flags);
                return Unit.INSTANCE;
            case 5:
                O1_2.m(currentComposer, flags);
                return Unit.INSTANCE;
            // From here on the callee receives the raw values, and its result, whatever it is,
            // becomes this method's return value.
            case 6:
                return ReactionsComponentKt.d(changedBits, currentComposer, bits);
            case 7:
                return ReactionsComponentKt.c(changedBits, currentComposer, bits);
            case 8:
                return ReactionsComponentKt.f(changedBits, currentComposer, bits);
            case 9:
                return AvatarGroupKt.c(changedBits, currentComposer, bits);
            case 10:
                return AvatarGroupKt.b(changedBits, currentComposer, bits);
            case 11:
                return AvatarTriangleGroupKt.c(changedBits, currentComposer, bits);
            case 12:
                return AvatarTriangleGroupKt.a(changedBits, currentComposer, bits);
            case 13:
                return AvatarTriangleGroupKt.d(changedBits, currentComposer, bits);
            case 14:
                return BotAndHumansFacePileKt.e(changedBits, currentComposer, bits);
            case 15:
                return BotAndHumansFacePileKt.b(changedBits, currentComposer, bits);
            case 16:
                return ConversationEndedCardKt.e(changedBits, currentComposer, bits);
            case 17:
                return ConversationEndedCardKt.a(changedBits, currentComposer, bits);
            case 18:
                return ConversationEndedCardKt.d(changedBits, currentComposer, bits);
            case 19:
                return ConversationEndedCardKt.b(changedBits, currentComposer, bits);
            case 20:
                return ConversationHistoryCardKt.b(changedBits, currentComposer, bits);
            case 21:
                return ConversationHistoryCardKt.c(changedBits, currentComposer, bits);
            case 22:
                return ConversationItemKt.e(changedBits, currentComposer, bits);
            case 23:
                return ConversationItemKt.f(changedBits, currentComposer, bits);
            case 24:
                return ConversationItemKt.a(changedBits, currentComposer, bits);
            case 25:
                return ConversationItemKt.h(changedBits, currentComposer, bits);
            case 26:
                return EmptyStateKt.c(changedBits, currentComposer, bits);
            case 27:
                return EmptyStateKt.a(changedBits, currentComposer, bits);
            case 28:
                return FooterNoticeKt.d(changedBits, currentComposer, bits);
            // Handles kind 29 and any unmatched kind, including negative ones.
            default:
                return FooterNoticeKt.e(changedBits, currentComposer, bits);
        }
    }
}
