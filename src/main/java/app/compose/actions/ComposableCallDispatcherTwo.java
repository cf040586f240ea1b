/*
 * Replays a captured composable call built from one value plus a second argument, the caller's
 * changed flags and a switchId, given a Composer and an Integer. Cases 0 through 22 follow one
 * pattern: the Integer is only dereferenced, the captured flags get bit 0 set and pass through
 * ComposeSetter.updateChangedFlags, and the call returns Unit.INSTANCE. From case 23 on, including
 * the default, the captured flags go through untouched, and the unboxed Integer is passed after
 * the Composer. In those branches invoke returns whatever the callee returns. As in
 * ComposableCallDispatcher, nothing checks that a switchId and the captured types match before the
 * casts run.
 */
package app.compose.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.chat.search.SearchSuggestion;

import app.composer.ComposerBarState;

import app.tasks.ui.PageComponents;

import app.ui.compose2.EndFlowData;
import app.ui.compose2.FlowContainer;
import app.ui.compose2.FlowListComponents;

import app.ui.helpers.UiHelpers;

import kotlin.Unit;

import camera.CameraServiceProvider;

import capture.CaptureSessionHolder;

import chat.Summary;

import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.play_billing.i_2;
import com.google.android.gms.internal.play_billing.q0_2;

import composables.ComposableContent;

import composerui.ComposerBarComponents;

import descriptors.DescriptorList;

import errors.ErrorResponseCompanion;

import feedui.FeedComponents;

import flow.FlowStep;

import grok.tasks.GrokTask;
import grok.tasks.GrokTaskResult;
import grok.tasks.GrokTaskStatus;

import pellevo.WebSearchResult;
import pellevo.XPost;

import app.util2.AppHelpers;

import iconmodel.IconSize;
import iconmodel.IconSource;

import icons.IconComponents;
import icons.IconPainter;

import image.api.model.ImagineTemplate;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.OpenMessengerResponse;
import io.intercom.android.sdk.post.PostActivityV2Kt;

import java.util.List;

import lambdas.Lambda0;
import lambdas.Lambda1;
import lambdas.Lambda3;
import lambdas.SuspendFunction2;

import layouts.LayoutComponents;

import recurrence.SpecificDateRecurrence;

import runtime.ComposeSetter;
import androidx.compose.runtime.Composer;

import screen.ScreenRenderer;
import screen.ScreenState;

import screens.SharedComponents;

import session.CoroutineContextElement;

import slots.SlotSpec;

import toolbar.ItemState;
import toolbar.ToolbarItem;

import androidx.compose.ui.Modifier;

import ui.adapters.DelayConstants;

import app.tasks3.TaskUpsertComponent;

import app.config.WhatsNewViewModel;

import whatsnew.ui.WhatsNewComponents;

/**
 * Re-invokes one of several two-argument composables, chosen by switchId, with the
 * captured changed flags updated for recomposition.
 */
public final class ComposableCallDispatcherTwo implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke. 0 through 28 are explicit, and any other value runs the
     * default branch, which reads capturedValue as a Lambda3 and secondArg as a Modifier.
     */
    public final int switchId;
    /**
     * Most branches pass this as the first argument. Cases 3, 10 and 19 call a method on it
     * instead, and case 22 passes it after the Modifier.
     */
    public final Object capturedValue;
    /**
     * Holds the Modifier in many branches, but depending on switchId it can instead be a
     * ScreenState, List, lambda, content, IconSize, Drawable or Context.
     */
    public final Object secondArg;
    /**
     * Used in two ways: cases 0 to 22 set bit 0 and pass it through updateChangedFlags, while case
     * 23 and later pass it unchanged.
     */
    public final int changedFlags;

    /**
     * Parameter order is flags, switchId, captured value, then second argument.
     */
    public ComposableCallDispatcherTwo(int changedFlags, int switchId, Object capturedValue, Object secondArg) {
        this.switchId = switchId;
        this.capturedValue = capturedValue;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores modifier as secondArg, the slot every Modifier-taking branch reads (for example cases
     * 0, 13, 21 and the default). In this form, switchId comes last.
     */
    public ComposableCallDispatcherTwo(Modifier modifier, Object capturedValue, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.secondArg = modifier;
        this.capturedValue = capturedValue;
        this.changedFlags = changedFlags;
    }

    /**
     * composerValue must be a Composer and changedValue an Integer, or the casts throw
     * ClassCastException. A null changedValue throws NullPointerException in every branch, through
     * getClass, intValue or unboxing.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int switchId = this.switchId;
        Composer composer = (Composer) composerValue;
        Integer changed = (Integer) changedValue;
        // A switchId outside 0 to 28 does not fail here but is treated as the default call.
        switch (switchId) {
            case 0:
                {
                    changed.getClass();
                    // Flag handling for cases 0 to 22: bit 0 is set, so captured 2 becomes 2 | 1 =
                    // 3, and the result is run through updateChangedFlags.
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // The ImagineTemplate and the Modifier are passed in slot order.
                    UiHelpers.renderTemplateCard((ImagineTemplate) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // The Summary and Modifier go to i_2.z in slot order. Cases 2, 4 and 5 follow
                    // the same value-then-Modifier shape with other value types.
                    i_2.z((Summary) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    O1_2.h((SearchSuggestion) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    changed.intValue();
                    // capturedValue is the receiver: render runs on the ScreenRenderer with the
                    // ScreenState from secondArg, so a null capturedValue throws
                    // NullPointerException here.
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ((ScreenRenderer) this.capturedValue).render((ScreenState) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    q0_2.n((XPost) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    q0_2.k((WebSearchResult) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // secondArg must be a ComposerBarState. Unlike case 13 of
                    // ComposableCallDispatcher, no content is captured for the bar.
                    ComposerBarComponents.composerBar((CoroutineContextElement) this.capturedValue, (ComposerBarState) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // secondArg must be a SuspendFunction2, the interface this class implements,
                    // so another dispatcher can be captured in this slot.
                    AppHelpers.ObserveChannel((SpecificDateRecurrence) this.capturedValue, (SuspendFunction2) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // The DelayConstants value comes first, with the Lambda0 from secondArg after
                    // it.
                    FeedComponents.delayBanner((DelayConstants) this.capturedValue, (Lambda0) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // The List is cast without checking its element types, so a list holding any
                    // kind of item passes this cast.
                    FlowListComponents.flowList((FlowStep) this.capturedValue, (List) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // The FlowContainer in capturedValue is the receiver, and the content from
                    // secondArg is its only argument besides the Composer and flags.
                    ComposableContent content = (ComposableContent) secondArg;
                    ((FlowContainer) this.capturedValue).content(content, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Cases 11 and 12 both call EndFlowData with content from secondArg. They
                    // differ only in whether the captured value is an ItemState or a ToolbarItem.
                    EndFlowData.itemStateContent((ItemState) this.capturedValue, (ComposableContent) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    EndFlowData.toolbarItemContent((ToolbarItem) this.capturedValue, (ComposableContent) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Cases 13, 14, 15, 20 and 21 share the value-then-Modifier shape and differ
                    // only in the captured type and the method called.
                    PageComponents.TaskSummary((GrokTaskResult) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    CameraServiceProvider.taskItem((GrokTask) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    CameraServiceProvider.taskStatusBadge((GrokTaskStatus) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // The List from secondArg is passed without checking its element types, after
                    // the ErrorResponseCompanion.
                    CaptureSessionHolder.errorList((ErrorResponseCompanion) this.capturedValue, (List) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ComposableContent content = (ComposableContent) secondArg;
                    // The SlotSpec comes first, with the content from secondArg after it.
                    LayoutComponents.layoutContent((SlotSpec) this.capturedValue, content, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // No Modifier here: the IconSource is followed by the IconSize from secondArg.
                    IconComponents.icon((IconSource) this.capturedValue, (IconSize) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    changed.intValue();
                    // The IconPainter in capturedValue is the receiver, and the Drawable from
                    // secondArg is its argument.
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ((IconPainter) this.capturedValue).paint((Drawable) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    SharedComponents.taskUpsertComponent((TaskUpsertComponent) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    WhatsNewComponents.DialogContent((WhatsNewViewModel) this.capturedValue, (Modifier) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Arguments are reversed from slot order: the Modifier from secondArg comes
                    // first, then the DescriptorList from capturedValue.
                    WhatsNewComponents.ItemColumn((Modifier) secondArg, (DescriptorList) this.capturedValue, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    // Unboxing throws NullPointerException on a null changedValue, as the other
                    // branches do, but here the value is kept and passed as the last argument.
                    int intValue = changed;
                    SuspendFunction2 content = (SuspendFunction2) secondArg;
                    int flags = changedFlags;
                    // The callee's result is returned instead of Unit.INSTANCE. The captured flags
                    // go in unchanged, so 6 stays 6 rather than becoming 7.
                    return ConfigurableIntercomThemeKt.a((AppConfig) this.capturedValue, content, flags, composer, intValue);
                }
            case 24:
                {
                    int intValue = changed;
                    List list = (List) secondArg;
                    int flags = changedFlags;
                    // Same shape as case 23: the captured String, the unchecked List, the raw
                    // flags, the Composer, then the unboxed Integer.
                    return FooterNoticeKt.b((String) this.capturedValue, list, flags, composer, intValue);
                }
            case 25:
                {
                    int intValue = changed;
                    Lambda0 onClick = (Lambda0) secondArg;
                    int flags = changedFlags;
                    // The home card comes from capturedValue and the Lambda0 from secondArg,
                    // followed by the raw flags and the unboxed Integer.
                    return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) this.capturedValue, onClick, flags,
                            composer, intValue);
                }
            case 26:
                {
                    int intValue = changed;
                    Lambda1 onClick = (Lambda1) secondArg;
                    int flags = changedFlags;
                    // Cases 26 and 27 both take a Lambda1 from secondArg and differ in the type of
                    // home card data captured.
                    return SpacesCardKt.a((HomeCards.HomeSpacesData) this.capturedValue, onClick, flags, composer, intValue);
                }
            case 27:
                {
                    int intValue = changed;
                    Lambda1 onClick = (Lambda1) secondArg;
                    int flags = changedFlags;
                    return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) this.capturedValue, onClick, flags, composer, intValue);
                }
            case 28:
                {
                    int intValue = changed;
                    Context context = (Context) secondArg;
                    int flags = changedFlags;
                    // Here secondArg holds a Context rather than a Modifier or lambda, and it is
                    // passed after the Conversation.
                    return ChatFullNotificationKt.e((Conversation) this.capturedValue, context, flags, composer, intValue);
                }
            default:
                {
                    // Reached by any switchId not matched above, such as 29 or a negative value.
                    int intValue = changed;
                    Lambda3 content = (Lambda3) this.capturedValue;
                    int flags = changedFlags;
                    // Slot roles flip: capturedValue is a Lambda3 passed second, and the Modifier
                    // from secondArg is passed first.
                    return PostActivityV2Kt.a((Modifier) secondArg, content, flags, composer, intValue);
                }
        }
    }
}
