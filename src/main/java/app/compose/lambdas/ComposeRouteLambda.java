/*
 * Packs the arguments of one of thirty composable calls into a single Ff.e_2 object, so the call
 * can be stored and replayed later with a composer and a changed value. A constructor records a
 * kind, up to three object arguments and two ints. invoke switches on kind, casts the stored
 * objects back to the types that call expects, and makes the call. Kinds 1 to 22 pass the stored
 * ints and the incoming changed value straight to a library method and return its result. The
 * other branches ignore the incoming value, build a fresh mask with updateChangedFlags and return
 * Unit.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import I3.w0_2;

import K2.F0_2;

import ui.adapters.DelayConstants;

import Z3.w_2;

import app.result2.UiDataResult;

import app.task2.TaskRoute;

import app.ui4.ScaffoldLayout;

import app.util2.AppHelpers;

import app.ui.media.MediaLabel;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.block.VideoFileBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import app.composer.TextStyleHolder;
import app.composer.ComposerFieldState;
import app.composer.ComposerCallbacks;
import app.composer.SizeTokens;
import app.composer.ComposerContent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import q4.I_2;

import topbar.TopBar;
import topbar.ScaffoldState;

/**
 * Every field is final and set once by a constructor, so one instance replays the same call with
 * the same arguments each time it is invoked.
 */
public final class ComposeRouteLambda implements Ff.e_2 {
    // selects which composable call invoke() makes
    public final int kind;
    /**
     * Main argument. Most kinds cast it to v_2, but kind 9 reads it as a HelpCenterViewModel, kind
     * 15 as a String, kind 20 as a TicketsScreenUiState.Content and kind 25 as a UiDataResult.
     */
    public final Object target;
    /**
     * Its role depends on kind. Kinds 0, 26, 27, 28 and the default branch use it as the changed
     * mask that updateChangedFlags rewrites. Kinds 1 to 25 pass it as a plain int argument.
     */
    public final int flags;
    /**
     * Object argument whose type varies by kind: a ComposerState.ConversationEnded in kind 1, a
     * value cast to Ff.c_2 in kinds 10 to 12, and a Float in the default branch.
     */
    public final Object param1;
    /**
     * Another object argument that varies by kind, for example the AvatarWrapper in kind 3 or the
     * ScaffoldState in kinds 26 and 27.
     */
    public final Object param2;
    /**
     * Counterpart of flags. Where flags is the mask, this value is forwarded untouched as the last
     * argument. In kinds 23 to 25 it is the mask itself, combined with 1 and passed through
     * updateChangedFlags. In kinds 1 to 22 it is passed right after flags.
     */
    public final int changedFlags;

    /**
     * Fixes kind to 25. The int named changed goes into flags, which case 25 forwards to
     * TaskRoute.Render as an ordinary argument. The int i goes into changedFlags, which becomes
     * the mask; with i = 6, invoke passes updateChangedFlags(7).
     */
    public ComposeRouteLambda(UiDataResult uiDataResult, DelayConstants delayConstants, int changed, Ff.a_2 function0, int i) {
        this.kind = 25;
        this.target = uiDataResult;
        this.param2 = delayConstants;
        this.flags = changed;
        this.param1 = function0;
        this.changedFlags = i;
    }

    /**
     * Generic constructor that takes the v_2 value second. Fields are assigned by name only, so
     * the caller supplies the kind and must put each object in the slot that kind's branch reads.
     */
    public ComposeRouteLambda(Object param2, v_2 target, Object param1, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.param2 = param2;
        this.target = target;
        this.param1 = param1;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * The only generic constructor that accepts a target that is not statically a v_2, which kinds
     * 9, 15 and 20 need.
     */
    public ComposeRouteLambda(Object target, Object param2, Object param1, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.param2 = param2;
        this.param1 = param1;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the v_2 value third. Only the parameter order differs from the other generic
     * constructors; the stored result is the same.
     */
    public ComposeRouteLambda(Object param2, Object param1, v_2 target, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.param2 = param2;
        this.param1 = param1;
        this.target = target;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 23. Here flags is the plain int handed to SizeTokens.Apply, and changed
     * becomes the mask in changedFlags.
     */
    public ComposeRouteLambda(v_2 modifier, int flags, Ff.c_2 function1, TextStyleHolder textStyleHolder, int changed) {
        this.kind = 23;
        this.target = modifier;
        this.flags = flags;
        this.param1 = function1;
        this.param2 = textStyleHolder;
        this.changedFlags = changed;
    }

    /**
     * Expects a Composer and a boxed Integer. Both casts are unchecked, so any other types throw
     * ClassCastException, and a null changed value fails when unboxed.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind outside 0 to 28 falls into the default branch and is treated as a
        // MediaLabel.Show call, with that branch's casts.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is only unboxed and then dropped. The mask comes from
                // the stored flags with its low bit set by the | 1; for example, flags 0 gives
                // updateChangedFlags(1). changedFlags follows as the last argument.
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Ff.c_2 function1 = (Ff.c_2) param1;
                ComposableHelpers.FormSection((v_2) target, (CommunityFilteredTimelineFieldSerializer) param2, function1, composer, updated, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Kinds 1 to 22 share one shape. Both stored ints go in as plain ints, the
                // incoming changed value is passed on unmodified, and the callee's return value is
                // returned as is.
                return ConversationEndedCardKt.c((v_2) target, (Ff.a_2) param2, (ComposerState.ConversationEnded) param1, flags, changedFlags, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return TicketHeaderKt.d((v_2) target, (String) param2, (I_2) param1, flags, changedFlags, composer, changed);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AvatarIconKt.m((v_2) target, (AvatarWrapper) param2, (w0_2) param1, flags, changedFlags, composer, changed);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Argument order differs per callee: here target comes third, after param2 and
                // param1, so a wrongly filled slot fails at the casts.
                return ConversationErrorScreenKt.b((ConversationUiState.Error) param2, (Ff.a_2) param1, (v_2) target, flags, changedFlags, composer, changed);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Both lists are cast without element checks, so swapping param1 and param2 would
                // not fail here and would pass the lists in the wrong order.
                return InlineSourcesSheetContentKt.b((List) param2, (List) param1, (v_2) target, flags, changedFlags, composer, changed);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return TeammateSheetContentKt.b((v_2) target, (String) param2, (ExpandedTeamPresenceState) param1, flags, changedFlags, composer, changed);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return EventRowKt.a((v_2) target, (List) param2, (AvatarWrapper) param1, flags, changedFlags, composer, changed);
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return FinStreamingRowKt.d((List) param2, (StreamingPart) param1, (v_2) target, flags, changedFlags, composer, changed);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Target is a HelpCenterViewModel rather than a v_2, so an instance for this kind
                // must come from the untyped-target constructor.
                return HelpCenterScreenKt.a((HelpCenterViewModel) target, (List) param2, (Ff.a_2) param1, flags, changedFlags, composer, changed);
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow) param2, (Ff.c_2) param1, (v_2) target, flags, changedFlags, composer, changed);
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ArticleRowComponentKt.d((v_2) target, (CollectionDetailsRow.ArticleRow) param2, (Ff.c_2) param1, flags, changedFlags, composer, changed);
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return CollectionRowComponentKt.c((CollectionRowData) param2, (Ff.c_2) param1, (v_2) target, flags, changedFlags, composer, changed);
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return HomeHeaderKt.c((v_2) target, (HomeUiState.Error.ErrorHeader) param2, (Ff.a_2) param1, flags, changedFlags, composer, changed);
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ChatFullNotificationKt.f((Conversation) param2, (AppConfig) param1, (v_2) target, flags, changedFlags, composer, changed);
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // All three object fields are cast to String. A null passes these casts, because
                // casting null always succeeds in Java.
                return InAppNotificationCardKt.d((String) target, (String) param2, (String) param1, flags, changedFlags, composer, changed);
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return CodeBlockKt.c((Block) param2, (v_2) target, (Ff.c_2) param1, flags, changedFlags, composer, changed);
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return VideoFileBlockKt.a((v_2) target, (String) param2, (String) param1, flags, changedFlags, composer, changed);
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return SurveyTopBarComponentKt.g((TopBarState) param2, (Ff.a_2) param1, (v_2) target, flags, changedFlags, composer, changed);
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return FIleAttachmentListKt.d((v_2) target, (String) param2, (FileType) param1, flags, changedFlags, composer, changed);
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Target holds the screen state. Like kind 9, this kind needs the untyped-target
                // constructor.
                return TicketsScreenKt.a((TicketsScreenUiState.Content) target, (F0_2) param2, (Ff.c_2) param1, flags, changedFlags, composer, changed);
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return IntercomCardKt.b((v_2) target, (IntercomCardStyle.Style) param2, (Ff.f_2) param1, flags, changedFlags, composer, changed);
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return PreviewUriKt.h((v_2) target, (w_2) param2, (IntercomPreviewFile) param1, flags, changedFlags, composer, changed);
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike kind 0, the mask here comes from changedFlags, and flags is passed to
                // SizeTokens.Apply as its second, plain argument.
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SizeTokens.Apply((v_2) target, flags, (Ff.c_2) param1, (TextStyleHolder) param2, composer, updated);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposerCallbacks callbacks = (ComposerCallbacks) param1;
                // param2 and target are read in reverse order for ComposerContent.Render, and
                // flags sits between the callbacks and the composer as a plain argument.
                ComposerContent.Render((ComposerFieldState) param2, (v_2) target, callbacks, flags, composer, updated);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Ff.a_2 retry = (Ff.a_2) param1;
                TaskRoute.Render((UiDataResult) target, (DelayConstants) param2, flags, retry, composer, updated);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 26 to 28 and the default branch return to the kind-0 layout: flags is the
                // mask, and changedFlags comes after the composer and the mask.
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Ff.f_2 content = (Ff.f_2) param1;
                TopBar.Show((v_2) target, (ScaffoldState) param2, content, composer, updated, changedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // param1 must hold a ComposableLambdaImpl here, not just an Ff.f_2 as in kind 26,
                // or the cast throws.
                androidx.compose.runtime.internal.ComposableLambdaImpl content2 = (androidx.compose.runtime.internal.ComposableLambdaImpl) param1;
                ScaffoldLayout.Show((v_2) target, (ScaffoldState) param2, content2, composer, updated, changedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl actionRightIcon = (androidx.compose.runtime.internal.ComposableLambdaImpl) param1;
                AppHelpers.ActionBar((v_2) target, (Ff.a_2) param2, actionRightIcon, composer, updated, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The Float is passed on as a boxed value, so it is not unboxed in this branch.
                Float alpha = (Float) param1;
                MediaLabel.Show((String) param2, (v_2) target, alpha, composer, updated, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
