/*
 * Replays a captured composable call. A constructor stores up to three argument values, the
 * caller's changed flags and a switchId. invoke, given a Composer and an Integer, picks the
 * composable for that switchId, casts each stored value to the type that composable takes, and
 * calls it with the Composer and adjusted flags. All fields are final, so repeated invocations
 * pass the same captured values each time. Nothing checks a switchId against its argument types
 * before invoke runs, so a mismatch shows up only as a ClassCastException in the chosen branch,
 * while a null value passes every cast and reaches the callee.
 */
package app.compose.actions;

import androidx.lifecycle.F_2;

import app.compose.content.ContentHeader;

import app.composer.ComposerBarState;

import app.material.PanelPadding;

import app.session.ConversationActions;

import app.state.CallToActionTileContentSerializer;
import app.state.HeaderState;

import app.time.DailyRecurrenceCompanion;
import app.time.RecurrenceRule;
import app.time.RecurrenceSchedule;

import app.ui.helpers.UiHelpers;

import app.voice.PermissionState;
import app.voice.VoiceSession;
import app.voice.VoiceUi;

import kotlin.Unit;

import buttons.ButtonStyle;

import camera.CameraServiceProvider;

import cards.CardData;

import cardstyle.CardStyle;

import chat.MenuDialogInputSerializer;

import com.google.android.gms.internal.play_billing.i_2;
import com.google.android.gms.internal.play_billing.q0_2;

import composables.ComposableContent;

import composerui.ComposerBarComponents;

import events.EventSource;

import feed.FeedItem;

import feedui.FeedComponents;

import grok.tasks.GrokTask;

import headers.HeaderRenderer;

import horizon.SharedTransitionScopeWrapper;

import iconmodel.IconSource;

import icons.IconComponents;
import icons.IconDefaults;

import image.api.model.ImagineTemplate;

import items.LabelItem;

import java.util.Set;

import labels.LabelComponents;

import lambdas.Lambda0;
import lambdas.Lambda1;
import lambdas.SuspendFunction2;

import layout.ActionLayout;

import layouts.LayoutComponents;

import layoutstate.LayoutState;

import options.OptionGroup;

import runtime.ComposeSetter;
import runtime.CompositionLocalKey;
import androidx.compose.runtime.Composer;

import screen.ScreenHost;
import screen.ScreenState;

import screens.SharedComponents;

import sections.SectionScope;

import session.CoroutineContextElement;

import sharedbounds.SharedBoundsItem;

import sharedelement.SharedElementItem;

import slots.SlotSpec;

import toolbar.ToolbarItem;
import toolbar.ToolbarSection;

import transition.TransitionSource;
import transition.TransitionTarget;

import transitioncomponents.SharedBoundsComponents;

import androidx.compose.ui.Modifier;
import ui.Placement;

import utils.ComposeRuntimeUtils;

/**
 * Re-invokes one of several composables, chosen by switchId, with three captured
 * arguments and the captured changed flags updated for recomposition.
 */
public final class ComposableCallDispatcher implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke. Each of 0 through 28 names one composable, and any other
     * value, negative ones included, runs the default branch instead of failing.
     */
    public final int switchId;
    /**
     * Usually the first argument of the chosen composable. Case 28 calls a method on it instead,
     * and cases 6 and 8 pass it last among the captured values.
     */
    public final Object firstArg;
    /**
     * Every branch reads this as the third captured value, but the first constructor takes it in
     * the position before secondArg, so that constructor's parameter order is not slot order.
     */
    public final Object thirdArg;
    public final Object secondArg;
    /**
     * The changed flags of the original call. No branch passes them as they are: each sets bit 0
     * first, so 4 becomes 5 while 5 stays 5, and then runs the result through
     * ComposeSetter.updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Parameter order here is flags, switchId, first, third, second. For example, new
     * ComposableCallDispatcher(f, 3, a, b, c, x) stores b as thirdArg and c as secondArg, so case
     * 3 passes a as the F_2, c as the EventSource and b as the Lambda1.
     */
    public ComposableCallDispatcher(int changedFlags, int switchId, Object firstArg, Object thirdArg, Object secondArg, boolean overload) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds only the case 24 call. switchId is fixed at 24, and the arguments go into the slots
     * that branch reads (modifier first, key second, content third), matching its casts to
     * Modifier, CompositionLocalKey and ComposableContent.
     */
    public ComposableCallDispatcher(Modifier modifier, CompositionLocalKey key, ComposableContent content, int changedFlags) {
        this.switchId = 24;
        ComposableContent defaultContent = IconDefaults.defaultContent;
        this.firstArg = modifier;
        this.secondArg = key;
        this.thirdArg = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the three values in slot order with switchId last. Choosing a switchId whose branch
     * casts match these values is left to the caller.
     */
    public ComposableCallDispatcher(Object firstArg, Object secondArg, Object thirdArg, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * composerValue must be a Composer and changedValue an Integer, or the casts below throw
     * ClassCastException. The Integer is only dereferenced and its value is never used, so a null
     * changedValue throws NullPointerException before any composable runs; the flags handed on
     * come from the captured changedFlags instead.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Every branch returns this same Unit instance rather than anything the composable
        // produces.
        Unit unit = Unit.INSTANCE;
        Object first = firstArg;
        Object third = thirdArg;
        Object second = secondArg;
        int changedFlags = this.changedFlags;
        int switchId = this.switchId;
        Composer composer = (Composer) composerValue;
        Integer changed = (Integer) changedValue;
        // An unknown switchId does not throw: anything outside 0 to 28 reaches the default branch
        // and is cast as a toolbar section call.
        switch (switchId) {
            case 0:
                {
                    // The value is discarded. This call, like getClass in other branches, serves
                    // only to throw on a null changedValue.
                    changed.intValue();
                    // Every branch sets bit 0 before calling updateChangedFlags; for example,
                    // captured flags 6 give 6 | 1 = 7 as the input.
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Slots map straight across: the scope from firstArg, the template from
                    // secondArg, the Lambda1 from thirdArg.
                    UiHelpers.templateSectionItem((SectionScope) first, (ImagineTemplate) second, (Lambda1) third, composer, updatedFlags);
                    return unit;
                }
            case 1:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Slots cross here: the String from thirdArg is passed ahead of the
                    // ImagineTemplate from secondArg, so the text must be captured as the third
                    // value.
                    UiHelpers.templateSectionHeader((SectionScope) first, (String) third, (ImagineTemplate) second, composer, updatedFlags);
                    return unit;
                }
            case 2:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Lambda0 onClick = (Lambda0) second;
                    Modifier modifier = (Modifier) third;
                    // The Lambda0 from secondArg and the Modifier from thirdArg follow the task in
                    // slot order.
                    UiHelpers.taskCard((GrokTask) first, onClick, modifier, composer, updatedFlags);
                    return unit;
                }
            case 3:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Cases 3 and 4 both pass an F_2, but case 3 takes it from firstArg and case 4
                    // from secondArg.
                    UiHelpers.lifecycleEventEffect((F_2) first, (EventSource) second, (Lambda1) third, composer, updatedFlags);
                    return unit;
                }
            case 4:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // firstArg goes through as a plain Object with no cast, so any value type is
                    // accepted in this slot; only the F_2 and Lambda1 are checked.
                    UiHelpers.lifecycleKeyedEffect(first, (F_2) second, (Lambda1) third, composer, updatedFlags);
                    return unit;
                }
            case 5:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ComposableContent content = (ComposableContent) third;
                    // The ScreenState, Modifier and content arrive in slot order, with no
                    // reordering.
                    ScreenHost.screenContent((ScreenState) first, (Modifier) second, content, composer, updatedFlags);
                    return unit;
                }
            case 6:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Set set = (Set) first;
                    Lambda1 onChange = (Lambda1) third;
                    // selectionList takes the flags first and the Set last. The order is
                    // updatedFlags, the Modifier from secondArg, the Lambda1 from thirdArg, the
                    // Set from firstArg, then the Composer.
                    SharedComponents.selectionList(updatedFlags, (Modifier) second, onChange, set, composer);
                    return unit;
                }
            case 7:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Lambda0 onDismiss = (Lambda0) second;
                    Modifier modifier = (Modifier) third;
                    // The MenuDialogInputSerializer, the Lambda0 from secondArg and the Modifier
                    // from thirdArg go across in slot order.
                    SharedComponents.menuDialogInput((MenuDialogInputSerializer) first, onDismiss, modifier, composer, updatedFlags);
                    return unit;
                }
            case 8:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ActionLayout actionLayout = (ActionLayout) first;
                    // actionRow also leads with the flags, and the captured values go in reverse
                    // slot order: thirdArg's Modifier, secondArg's ConversationActions, then
                    // firstArg's ActionLayout.
                    ComposeRuntimeUtils.actionRow(updatedFlags, (Modifier) third, (ConversationActions) second, actionLayout, composer);
                    return unit;
                }
            case 9:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    SharedElementItem item = (SharedElementItem) second;
                    Modifier modifier = (Modifier) third;
                    // Cases 9, 11, 14, 15 and 27 share this shape: a SharedTransitionScopeWrapper
                    // from firstArg, a case-specific item from secondArg and a Modifier from
                    // thirdArg. They differ only in the item type and the method called.
                    q0_2.d((SharedTransitionScopeWrapper) first, item, modifier, composer, updatedFlags);
                    return unit;
                }
            case 10:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // The LabelItem, the String from secondArg and the Modifier from thirdArg are
                    // passed in slot order.
                    LabelComponents.labeledItem((LabelItem) first, (String) second, (Modifier) third, composer, updatedFlags);
                    return unit;
                }
            case 11:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    SharedBoundsItem item = (SharedBoundsItem) second;
                    Modifier modifier = (Modifier) third;
                    SharedBoundsComponents.sharedBoundsItem((SharedTransitionScopeWrapper) first, item, modifier, composer, updatedFlags);
                    return unit;
                }
            case 12:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    CardStyle style = (CardStyle) second;
                    Modifier modifier = (Modifier) third;
                    // The CardData, the CardStyle and the Modifier go to i_2.b in slot order.
                    i_2.b((CardData) first, style, modifier, composer, updatedFlags);
                    return unit;
                }
            case 13:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ComposerBarState barState = (ComposerBarState) second;
                    SuspendFunction2 content = (SuspendFunction2) third;
                    // thirdArg must itself be a SuspendFunction2, the interface this class
                    // implements, so another dispatcher instance can be captured as this content.
                    ComposerBarComponents.composerBarWithContent((CoroutineContextElement) first, barState, content, composer, updatedFlags);
                    return unit;
                }
            case 14:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    TransitionTarget target = (TransitionTarget) second;
                    Modifier modifier = (Modifier) third;
                    i_2.j((SharedTransitionScopeWrapper) first, target, modifier, composer, updatedFlags);
                    return unit;
                }
            case 15:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    TransitionSource source = (TransitionSource) second;
                    Modifier modifier = (Modifier) third;
                    i_2.q((SharedTransitionScopeWrapper) first, source, modifier, composer, updatedFlags);
                    return unit;
                }
            case 16:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ToolbarItem toolbarItem = (ToolbarItem) second;
                    ComposableContent content = (ComposableContent) third;
                    // Unlike most branches, the Modifier comes from firstArg; the ToolbarItem and
                    // content follow in slot order.
                    SharedComponents.toolbarItemContent((Modifier) first, toolbarItem, content, composer, updatedFlags);
                    return unit;
                }
            case 17:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Lambda1 onSelect = (Lambda1) third;
                    Modifier modifier = (Modifier) second;
                    // The Modifier is captured in secondArg and the Lambda1 in thirdArg, yet the
                    // Lambda1 is passed first. Cases 20 and 21 use the same crossing.
                    CameraServiceProvider.optionList((OptionGroup) first, onSelect, modifier, composer, updatedFlags);
                    return unit;
                }
            case 18:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    LayoutState layoutState = (LayoutState) first;
                    ComposableContent content = (ComposableContent) third;
                    // The LayoutState, SlotSpec and content are passed in slot order.
                    LayoutComponents.layoutWithContent(layoutState, (SlotSpec) second, content, composer, updatedFlags);
                    return unit;
                }
            case 19:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // No Modifier is captured here. The third slot holds a Lambda0, which is
                    // passed last before the Composer.
                    IconComponents.iconButton((IconSource) first, (ButtonStyle) second, (Lambda0) third, composer, updatedFlags);
                    return unit;
                }
            case 20:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Lambda1 onChange = (Lambda1) third;
                    Modifier modifier = (Modifier) second;
                    SharedComponents.recurrenceRuleEditor((RecurrenceRule) first, onChange, modifier, composer, updatedFlags);
                    return unit;
                }
            case 21:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Lambda1 onChange = (Lambda1) third;
                    Modifier modifier = (Modifier) second;
                    SharedComponents.recurrenceScheduleEditor((RecurrenceSchedule) first, onChange, modifier, composer, updatedFlags);
                    return unit;
                }
            case 22:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // The Lambda1 from thirdArg is passed ahead of the Lambda0 from secondArg.
                    // Case 23 does the same with a DailyRecurrenceCompanion in place of the
                    // schedule.
                    SharedComponents.recurrenceSchedulePicker((RecurrenceSchedule) first, (Lambda1) third, (Lambda0) second, composer, updatedFlags);
                    return unit;
                }
            case 23:
                {
                    changed.intValue();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    SharedComponents.dailyRecurrencePicker((DailyRecurrenceCompanion) first, (Lambda1) third, (Lambda0) second, composer, updatedFlags);
                    return unit;
                }
            case 24:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ComposableContent defaultContent = IconDefaults.defaultContent;
                    ComposableContent content = (ComposableContent) third;
                    // Reads the slots exactly as the case 24 constructor filled them, so an
                    // instance from that constructor always matches these casts.
                    CallToActionTileContentSerializer.callToActionTile((Modifier) first, (CompositionLocalKey) second, content, composer, updatedFlags);
                    return unit;
                }
            case 25:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Lambda0 onRequest = (Lambda0) second;
                    Modifier modifier = (Modifier) third;
                    // The PermissionState, the Lambda0 and the Modifier are passed in slot order.
                    VoiceUi.permissionPrompt((PermissionState) first, onRequest, modifier, composer, updatedFlags);
                    return unit;
                }
            case 26:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Modifier modifier = (Modifier) second;
                    PanelPadding padding = (PanelPadding) third;
                    // Here the Modifier sits in secondArg and the PanelPadding in thirdArg; both
                    // follow the VoiceSession in slot order.
                    VoiceUi.voicePanel((VoiceSession) first, modifier, padding, composer, updatedFlags);
                    return unit;
                }
            case 27:
                {
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    FeedItem feedItem = (FeedItem) second;
                    Modifier modifier = (Modifier) third;
                    FeedComponents.feedItem((SharedTransitionScopeWrapper) first, feedItem, modifier, composer, updatedFlags);
                    return unit;
                }
            case 28:
                {
                    changed.intValue();
                    // firstArg is the receiver, not an argument: render is called on the
                    // HeaderRenderer, so a null firstArg throws NullPointerException here instead
                    // of reaching a composable.
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    ((HeaderRenderer) first).render((ContentHeader) second, (HeaderState) third, composer, updatedFlags);
                    return unit;
                }
            default:
                {
                    // Reached for every switchId not matched above, including 29 and any negative
                    // value.
                    changed.getClass();
                    int updatedFlags = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Placement placement = (Placement) second;
                    ComposableContent content = (ComposableContent) third;
                    // The ToolbarSection, Placement and content are passed in slot order.
                    ComposerBarComponents.toolbarSectionPicker((ToolbarSection) first, placement, content, composer, updatedFlags);
                    return unit;
                }
        }
    }
}
