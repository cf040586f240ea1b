/*
 * Packs a receiver object and an integer kind into one Function1, so many unrelated one-argument
 * callbacks can share a single class. invoke switches on kind, casts both the argument and the
 * stored receiver to the types that branch expects, and forwards the call. The secondary
 * constructors only choose the owner class, name and signature passed to the superclass, and
 * either fix kind or take it from the caller. Most branches return Unit. Kind 6 returns whether a
 * key event was consumed, and kind 24 returns fetchFlag's result. A kind paired with the wrong
 * receiver or argument type fails with ClassCastException at the cast.
 */
package app.grok.bridge

import app.actions.KeyCommandAction
import app.camera.CameraController
import app.chat.search.IndexedCallback
import app.chat.search.SearchSuggestionsComponent
import app.chat.search.SearchSuggestionsComponent.SearchSuggestion
import app.contextmenu.ContextMenuNode
import app.conversation.media.MediaPanelComponent
import app.conversation.media.MediaPanelEvent
import app.conversation.media.StatsigFeatureGates
import app.customize.EmailVerificationData
import app.customize.GrokCustomizationPresetId
import app.imagine.feed.FeedComponentHolder
import app.input.KeyEventType
import app.input.KeyEventWrapper
import app.input.keys.KeyEvents
import app.login.ExistingSignInListener
import app.search.SearchDebounce
import app.selection.PreparedSelection
import app.selection.TextFieldSelection
import app.session.ConversationAction
import app.session.ConversationActions
import app.slots.SlotsComponent
import app.task.TaskComponent
import app.tasks3.RecurrenceType
import app.tasks3.TaskUpsertComponent
import app.textedit.CommitText
import app.textinput.InputHandler
import app.textrange.TextRanges
import app.time.LocalTimeValue
import app.ui.pages.PagesComponent
import app.ui2.UiUtils
import app.updates.SlotUpdates
import app.voice.PersonalityId
import app.voice.SettingsToggleListener
import app.voice.VoiceInfo
import grok.model.SignInMethod
import grok.tasks.DailyRecurrence
import grok.tasks.GrokTask
import grok.tasks.MonthlyRecurrence
import grok.tasks.OneTimeRecurrence
import grok.tasks.Recurrence
import grok.tasks.WeeklyRecurrence
import grok.tasks.YearlyRecurrence
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bound one-argument function reference; [kind] selects the member that [invoke] calls on the receiver. */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * Only kinds 9 and 21 get their own metadata, and every other kind is labelled
     * onSearchSuggestionClicked. invoke ignores this metadata and dispatches on kind alone.
     */
    constructor(kind: Int, receiver: Any?) : this(
        1,
        receiver,
        when (kind) {
            9 -> ContextMenuNode::class.java
            21 -> SettingsToggleListener::class.java
            else -> SearchSuggestionsComponent::class.java
        },
        when (kind) {
            9 -> "tryShowContextMenu"
            21 -> "selectPersonality"
            else -> "onSearchSuggestionClicked"
        },
        when (kind) {
            9 -> "tryShowContextMenu-k-4lQ0M(J)V"
            21 -> "selectPersonality(Lai/x/grok/voice/GrokVoiceController\$Personality;)V"
            else -> "onSearchSuggestionClicked(Lai/x/grok/chat/searchsuggestions/GrokSearchSuggestionsComponent\$SearchSuggestion;)V"
        },
        0,
        kind,
    )

    /**
     * Fixes kind at 11, the branch that casts the argument to Throwable and passes it to the
     * receiver's k.
     */
    constructor(receiver: ag.m0_2) : this(
        1,
        receiver,
        ag.m0_2::class.java,
        "invoke",
        "invoke(Ljava/lang/Throwable;)V",
        0,
        11,
    )

    /**
     * Kind 19 picks speaker metadata and kind 20 picks voice metadata. Any other value, such as
     * 18, is labelled onMicrophoneMuteUpdate.
     */
    constructor(receiver: SettingsToggleListener, kind: Int) : this(
        1,
        receiver,
        SettingsToggleListener::class.java,
        when (kind) {
            19 -> "onSpeakerMuteUpdate"
            20 -> "onVoiceSelected"
            else -> "onMicrophoneMuteUpdate"
        },
        when (kind) {
            19 -> "onSpeakerMuteUpdate(Z)V"
            20 -> "onVoiceSelected(Lai/x/grok/voice/GrokVoiceController\$Voice;)V"
            else -> "onMicrophoneMuteUpdate(Z)V"
        },
        0,
        kind,
    )

    /**
     * Fixes kind at 26, which forwards a SignInMethod to onExistingSignInMethodSelected.
     */
    constructor(receiver: ExistingSignInListener) : this(
        1,
        receiver,
        ExistingSignInListener::class.java,
        "onExistingSignInMethodSelected",
        "onExistingSignInMethodSelected(Lai/x/grok/model/SignInMethod;)V",
        0,
        26,
    )

    /**
     * The casts inside each branch are the only type checks. An argument of the wrong type throws
     * ClassCastException before the receiver is touched.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 uses the receiver itself as a continuation and resumes it with the string
        // argument.
        0 -> {
            val arg = p1 as String
            @Suppress("UNCHECKED_CAST")
            val c = receiver as Continuation<Any?>
            c.resume(arg)
            Unit
        }
        1 -> {
            val suggestion = p1 as SearchSuggestion
            val component = receiver as SearchSuggestionsComponent
            component.onSearchSuggestionClicked(suggestion)
            Unit
        }
        // Kinds 2 and 3 share one body, so both send the action to the receiver's invoke.
        2, 3 -> {
            val event = p1 as ConversationAction
            val actions = receiver as ConversationActions
            actions.invoke(event)
            Unit
        }
        4 -> {
            // Casting to Number accepts any boxed numeric type, and toInt truncates. For example,
            // 3L becomes 3 and 2.7 becomes 2.
            val slotNumber = (p1 as Number).toInt()
            SlotUpdates.updateAt((receiver as SlotsComponent).slots, slotNumber, IndexedCallback(8))
            Unit
        }
        5 -> {
            // Any Number is accepted and widened or narrowed to Float before it reaches
            // onZoomChanged.
            val zoomChanged = (p1 as Number).toFloat()
            val controller = receiver as CameraController
            controller.onZoomChanged(zoomChanged)
            Unit
        }
        6 -> {
            // Kind 6 tries two paths in turn. If the event yields a typed character, that
            // character is committed. Otherwise the event is mapped to an editing command and run
            // against a prepared selection. The branch returns a Boolean that tells whether the
            // event was consumed.
            val keyEvent = (p1 as KeyEventWrapper).nativeKeyEvent
            val handler = receiver as InputHandler
            var typed: CommitText? = null
            if (KeyEvents.isTypedEvent(keyEvent)) {
                // A null result from combine leaves typed null, so the event falls through to the
                // command-mapping path below.
                val codePoint = handler.combiner.combine(keyEvent)
                if (codePoint != null) {
                    // appendCodePoint writes supplementary characters as a surrogate pair. For
                    // example, U+1F600 becomes a two-char string.
                    val text = StringBuilder().appendCodePoint(codePoint).toString()
                    typed = CommitText(text, 1)
                }
            }
            val selectionState = handler.selectionState
            val editable = handler.editable
            var consumed = false
            // When a character was typed but the field is not editable, consumed stays false and
            // the command path is not tried either.
            if (typed != null) {
                // Typed text is only consumed when the field is editable.
                if (editable) {
                    handler.apply(listOf(typed))
                    // The remembered offset is cleared after every committed character.
                    selectionState.rememberedOffset = null
                    consumed = true
                }
            } else {
                val type = com.google.android.gms.internal.play_billing.i_2.S(keyEvent)
                // Commands are mapped only when sameType matches the event type against 2. Any
                // other event leaves consumed false.
                if (KeyEventType.sameType(type, 2)) {
                    val command = handler.keyMapping.map(keyEvent)
                    // A command that edits text is skipped when the field is read-only. A command
                    // that does not edit text still runs.
                    if (command != null && (!command.editsText || editable)) {
                        // handled starts true and is passed by reference to KeyCommandAction,
                        // which may change it. Its final value becomes the branch's result.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val action = KeyCommandAction(command, handler, handled, 9)
                        val layout = handler.layoutState.currentLayout()
                        val value = handler.value
                        val offsetMapping = handler.offsetMapping
                        // The action mutates this prepared copy, not handler.value. The new value
                        // is compared with the original below.
                        val prepared: PreparedSelection = TextFieldSelection(value, offsetMapping, layout, selectionState)
                        action.invoke(prepared)
                        // Report a new value only when the command changed the selection or the text.
                        if (!TextRanges.isSame(prepared.selection, value.selection) || prepared.text != value.text) {
                            val newSelection = prepared.selection
                            val newValue = value.copy(prepared.text, newSelection)
                            handler.onValueChange.invoke(newValue)
                        }
                        // The undo snapshot flag is set after every mapped command, whether or not
                        // it changed anything. The safe call skips this when there is no undo
                        // history.
                        handler.undoHistory?.forceSnapshot = true
                        consumed = handled.element
                    }
                }
            }
            // This is the only branch besides 24 whose result is not Unit.
            consumed
        }
        7 -> {
            val task = p1 as GrokTask
            val taskManager = receiver as TaskComponent
            taskManager.onTaskSelected(task)
            Unit
        }
        8 -> {
            val index = (p1 as Number).toInt()
            val component = receiver as PagesComponent
            component.onPageSelected(index)
            Unit
        }
        9 -> {
            val task = p1 as LocalTimeValue
            val handler = receiver as ContextMenuNode
            handler.tryShowContextMenu(task)
            Unit
        }
        10 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = p1 as (Any?) -> Any?
            val holder = receiver as FeedComponentHolder
            // Each invocation appends the callback. Adding the same callback twice registers it
            // twice here.
            holder.listeners.add(callback)
            Unit
        }
        11 -> {
            val exception = p1 as Throwable
            val handler = receiver as ag.m0_2
            handler.k(exception)
            Unit
        }
        12 -> {
            val s = p1 as String
            val component = receiver as TaskUpsertComponent
            // Flow update retries the lambda until its compare-and-set succeeds, so the lambda may
            // run more than once. copy keeps every other field of the state.
            component.getState().update { state -> state.copy(promptInput = s) }
            Unit
        }
        13 -> {
            val recurrenceType = p1 as RecurrenceType
            val component = receiver as TaskUpsertComponent
            // Each choice builds a default recurrence from the current time and date. For example,
            // MONTHLY on the 15th gives MonthlyRecurrence(15, time), and YEARLY on 1 February uses
            // day of year 32.
            component.getState().update { formState ->
                formState.copy(
                    recurrence = when (recurrenceType) {
                        RecurrenceType.ONCE -> {
                            val time = UiUtils.currentTime(component.analytics)
                            OneTimeRecurrence(time, UiUtils.currentDate(component.analytics))
                        }
                        RecurrenceType.DAILY -> DailyRecurrence(UiUtils.currentTime(component.analytics))
                        RecurrenceType.YEARLY -> YearlyRecurrence(
                            UiUtils.currentTime(component.analytics),
                            UiUtils.currentDate(component.analytics).dayOfYear(),
                        )
                        RecurrenceType.MONTHLY -> {
                            val time = UiUtils.currentTime(component.analytics)
                            val dayOfMonth = UiUtils.currentDate(component.analytics).javaDate.dayOfMonth
                            MonthlyRecurrence(dayOfMonth, time)
                        }
                        RecurrenceType.WEEKLY -> {
                            val time = UiUtils.currentTime(component.analytics)
                            WeeklyRecurrence(time, UiUtils.currentDate(component.analytics))
                        }
                    },
                )
            }
            Unit
        }
        14 -> {
            // Kind 14 replaces the recurrence as a whole, while kind 13 builds one from a type.
            val recurrence = p1 as Recurrence
            val component = receiver as TaskUpsertComponent
            component.getState().update { state -> state.copy(recurrence = recurrence) }
            Unit
        }
        15 -> {
            val s = p1 as String
            val component = receiver as TaskUpsertComponent
            component.getState().update { state -> state.copy(promptValue = s) }
            Unit
        }
        16 -> {
            val enabled = p1 as Boolean
            val component = receiver as TaskUpsertComponent
            component.getState().update { formState ->
                formState.copy(settings = formState.settings.copy(sendExportEmailOnCompletion = enabled))
            }
            Unit
        }
        17 -> {
            val enabled = p1 as Boolean
            val component = receiver as TaskUpsertComponent
            component.getState().update { formState ->
                formState.copy(settings = formState.settings.copy(sendNotificationOnCompletion = enabled))
            }
            Unit
        }
        18 -> {
            // Kinds 18 to 21 all cast the receiver to SettingsToggleListener and forward one value
            // to a different method on it.
            val muted = p1 as Boolean
            val handler = receiver as SettingsToggleListener
            handler.onMicrophoneMuteUpdate(muted)
            Unit
        }
        19 -> {
            val backgroundEnabled = p1 as Boolean
            val controller = receiver as SettingsToggleListener
            controller.onSpeakerMuteUpdate(backgroundEnabled)
            Unit
        }
        20 -> {
            val voice = p1 as VoiceInfo
            val c = receiver as SettingsToggleListener
            c.onVoiceSelected(voice)
            Unit
        }
        21 -> {
            val personality = p1 as PersonalityId
            val listener = receiver as SettingsToggleListener
            listener.selectPersonality(personality)
            Unit
        }
        22 -> {
            val query = p1 as String
            val component = receiver as SearchDebounce
            component.setKeyword(query)
            // The launched job is stored in pendingJob. The search itself runs later in
            // component.scope.
            component.pendingJob = component.scope.launch {
                // The keyword is read when the coroutine runs, not taken from query. A later
                // setKeyword before then changes what is searched, and null becomes an empty
                // string.
                val searchQuery = component.keyword ?: ""
                // For example, "cats, dogs,, " splits into ["cats", "dogs"]. An empty keyword
                // yields an empty list.
                val keywords = searchQuery.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                component.onSearchPressed(keywords)
            }
            Unit
        }
        23 -> {
            val result = p1 as Boolean
            val component = receiver as SearchDebounce
            component.getMutableState().update { state -> state.copy(hasUnsavedChanges = result) }
            Unit
        }
        24 -> {
            @Suppress("UNCHECKED_CAST")
            val continuation = p1 as Continuation<Any?>
            val component = receiver as StatsigFeatureGates
            // fetchFlag's return value is passed straight back to the caller instead of Unit.
            component.fetchFlag(continuation)
        }
        25 -> {
            val event = p1 as MediaPanelEvent
            val component = receiver as MediaPanelComponent
            component.handleEvent(event)
            Unit
        }
        26 -> {
            val method = p1 as SignInMethod
            val model = receiver as ExistingSignInListener
            model.onExistingSignInMethodSelected(method)
            Unit
        }
        27 -> {
            val stayHome = p1 as Boolean
            // Kinds 27, 28 and the fallback branch all expect a GrokCustomizationPresetId
            // receiver.
            val id = receiver as GrokCustomizationPresetId
            id.onToggleChanged(stayHome)
            Unit
        }
        28 -> {
            val currentRoute = p1 as EmailVerificationData
            val id = receiver as GrokCustomizationPresetId
            id.onItemSelected(currentRoute)
            Unit
        }
        else -> {
            // Every kind not matched above lands here, including out-of-range values such as 29 or
            // -1. The argument must then be a String.
            val s = p1 as String
            val id = receiver as GrokCustomizationPresetId
            id.onTextChanged(s)
            Unit
        }
    }
}
