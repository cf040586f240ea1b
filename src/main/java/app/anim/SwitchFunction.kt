/*
 * Bundles many unrelated one-argument callbacks into one function class: each instance keeps an
 * integer kind and four captured values, and invoke casts the argument and those values to the
 * types its kind expects. Most kinds pass the argument on to other code: animation frames, scroll
 * animation steps, grid line measurement, text input sessions, navigation, list and grid content,
 * and prompt sending. The fields never change after construction. State that must last across
 * calls lives in the Ref holders and state objects passed in, and invoke updates them in place. A
 * value stored in the wrong field for its kind fails with a ClassCastException when invoke runs.
 */
package app.anim

import android.content.Context
import android.os.Bundle
import app.collection.ObjectVector
import app.compose.actions.DispatchLambda
import app.composer.HeaderLambda
import app.content.MediaItemsLambda
import app.conversation.media.ConversationListState
import app.conversation.media.HistoryHandler
import app.conversation.media.ListState
import app.conversations2.SearchContentLambda
import app.coroutine.CoroutineScope
import app.feed.FeedMode
import app.feed.FeedModeClosed
import app.feed.FeedModeImageEdit
import app.feed.FeedModeOpen
import app.feed.FeedModeWithFlag
import app.feed.ImageEditPromptSend
import app.feed.ImagePromptSend
import app.feed.CaldaZaCustomPromptSend
import app.focus.FocusHandle
import app.gestures.FlingConfig
import app.gestures.FloatTolerance
import app.coroutine.MultiActionLambda
import app.gestures.Orientation
import app.gestures.ScrollDelegate
import app.gestures.ScrollTarget
import app.gestures.ScrollingLogic
import app.grid.GridLayoutInfo
import app.grid.GridScope
import app.gridkeys.GridKeyFactory
import app.input.ImeConfig
import app.input.InputService
import app.input.InputSession
import app.input.InputValue
import app.io.ClosableHandle
import app.keyboard.KeyboardController
import app.keys.KeyFactory
import app.launcher.ResultLauncher
import app.layout.PlacedLine
import app.lazylist.LazyListScope
import app.lazylist.ListContent
import app.lists.ContentTypeLambda
import app.lists.KeyedItemLambda
import app.media.MediaCallbacks
import app.media.post.ImageWithPrompt
import app.navhost.NavigationController
import app.navigation.BackStackEntry
import app.navigation.Destination
import app.navigation.NavigationHandle
import app.navigation.RouteBuilder
import app.picker.PickerResult
import app.result2.Success
import app.session.SessionController
import app.session.SessionToken
import app.spans.SpanLambda
import app.state.DisposableScope
import app.state.MutableState
import app.state.State
import app.textfield.ImeActionScope
import app.textfield.SessionDisposer
import app.textfield.TextFieldDelegate
import app.textfield.TextFieldState
import app.ui.compose.ComposableLambda
import app.ui.pages.GridItemContent
import app.image.ModalSheetContent
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import kotlin.jvm.internal.Ref

/**
 * A single function type whose behaviour depends on kind; each branch of invoke decides the
 * meaning of first to fourth, so the same field holds different types in different kinds.
 */
@Suppress("UNCHECKED_CAST")
class SwitchFunction : (Any?) -> Any? {
    /**
     * Picks the branch in invoke. Values 0 to 14 have their own branches, and any other value
     * takes the prompt-sending branch at the end.
     */
    @JvmField val kind: Int
    /**
     * Like first, third and fourth, this is an untyped slot whose type is fixed only by the branch
     * that reads it.
     */
    @JvmField val second: Any?
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(focus: FocusHandle?, selection: MutableState?, onChange: Function1<*, *>?, label: String?) {
        // This constructor always builds kind 10, so a focus handle, selection state, change
        // callback and label land in the slots that branch reads.
        kind = 10
        this.second = focus
        first = selection
        third = onChange
        fourth = label
    }

    constructor(scope: CoroutineScope?, onResult: Function1<*, *>?, launcher: ResultLauncher?, style: MediaPickerButtonCTAStyle?) {
        // Always kind 11; the scope goes into fourth and the launcher into second, which is where
        // that branch expects them.
        kind = 11
        fourth = scope
        first = onResult
        this.second = launcher
        third = style
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        // Each generic constructor assigns by parameter name, not position, so the overload chosen
        // decides which field a value ends up in.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used when the value meant for first is a MutableState, which is passed last among the four
     * values here.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, first: MutableState?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
        this.first = first
    }

    constructor(sizes: ArrayList<*>?, counter: Ref.IntRef?, items: List<*>?, slot: Int, info: GridLayoutInfo?) {
        // Always kind 3; the measured total of each grid line is appended to sizes, and counter
        // counts lines against items.size.
        kind = 3
        first = sizes
        this.second = counter
        third = items
        fourth = info
    }

    /**
     * Overload for kinds that carry a float holder, which always ends up in third.
     */
    constructor(third: Ref.FloatRef?, first: Any?, second: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    /**
     * Casts the argument by kind and returns Unit, a value from the called helper, or a disposer
     * in kind 4. An argument of the wrong type throws.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val frameTimeNanos = o as Long
                // A non-null State held in first overrides the frame clock. Its value is used as
                // the current time, while the start time still comes from the real frame time.
                val override = (first as MutableState).value as State?
                val currentTimeNanos = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val transition = second as InfiniteAnimator
                val startTimeNanos = transition.startTimeNanos
                val animations: ObjectVector = transition.animations
                val scaleRef = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                // Restart every animation when the clock has not started yet or the duration scale changed
                if (startTimeNanos == Long.MIN_VALUE || scaleRef.element != DurationScales.durationScale(scope.coroutineContext)) {
                    // The new start uses the real frame time, so an active override measures play
                    // time from that moment.
                    transition.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as AnimationEntry).restartPending = true
                    }
                    scaleRef.element = DurationScales.durationScale(scope.coroutineContext)
                }
                val scale = scaleRef.element
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val entry = content[i] as AnimationEntry
                        val target = entry.animation.targetValue
                        entry.valueState.value = target
                        // Leaving restartPending set means each animation restarts from its
                        // current play time once the scale becomes non-zero.
                        entry.restartPending = true
                    }
                } else {
                    // Play time is stretched by the duration scale; for example, a current time of
                    // 2,000,000,000 ns, a start of 1,000,000,000 ns and a scale of 2.0 give
                    // 500,000,000 ns.
                    val playTimeNanos = ((currentTimeNanos - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val entry = content[i] as AnimationEntry
                        if (!entry.finished) {
                            entry.owner.refreshNeeded.value = false
                            if (entry.restartPending) {
                                entry.restartPending = false
                                // A restarted entry measures elapsed time from this frame, so it
                                // starts at the beginning of its animation instead of jumping
                                // ahead.
                                entry.playTimeOffset = playTimeNanos
                            }
                            val elapsed = playTimeNanos - entry.playTimeOffset
                            val current = entry.animation.valueAt(elapsed)
                            entry.valueState.value = current
                            entry.finished = entry.animation.isFinishedAt(elapsed)
                        }
                        if (!entry.finished) {
                            allFinished = false
                        }
                    }
                    // Running stays true while at least one entry is unfinished; with no entries
                    // it becomes false.
                    transition.running.value = !allFinished
                }
                return Unit
            }
            1 -> {
                val run = o as AnimationRun
                val currentValue = (run.valueState.value as Number).toFloat()
                val lastValueRef = third as Ref.FloatRef
                // The step is the change since the last frame; for example, a last value of 10 and
                // a current value of 25 give a delta of 15.
                val delta = currentValue - lastValueRef.element
                val consumed = (first as ScrollDelegate).scrollBy(delta)
                // Stores the animated value, not last value plus consumed, so the next delta
                // ignores any part that was not consumed.
                lastValueRef.element = (run.valueState.value as Number).toFloat()
                val velocity = (run.converter.fromVector.invoke(run.velocityVector) as Number).toFloat()
                (second as Ref.FloatRef).element = velocity
                // More than half a pixel left unconsumed stops the fling; for example, a delta of
                // 15 with 14.2 consumed leaves 0.8 and cancels the run.
                if (Math.abs(delta - consumed) > 0.5f) {
                    run.cancel()
                }
                (fourth as FlingConfig).javaClass
                return Unit
            }
            2 -> {
                val run = o as AnimationRun
                val currentValue = (run.valueState.value as Number).toFloat()
                val totalRef = third as Ref.FloatRef
                // third holds the total already scrolled, so only the new part is applied on each
                // frame.
                val delta = currentValue - totalRef.element
                if (!FloatTolerance.isNearZero(delta)) {
                    val target = second as ScrollTarget
                    // Stop when part of the delta could not be consumed
                    if (!FloatTolerance.isNearZero(delta - (first as ScrollingLogic).performScroll(target, delta))) {
                        run.cancel()
                        return Unit
                    }
                    // The total only grows when the whole delta was consumed; a near-zero delta
                    // leaves it unchanged.
                    totalRef.element += delta
                }
                val total = totalRef.element
                // The predicate in fourth sees the running total and can end the animation early,
                // for example once a target distance is reached.
                if ((fourth as MultiActionLambda).invoke(total) as Boolean) {
                    run.cancel()
                }
                return Unit
            }
            3 -> {
                val line = o as PlacedLine
                val count = line.count()
                var total = 0
                // Packed sizes: low 32 bits for vertical layouts, high 32 bits otherwise
                for (i in 0 until count) {
                    // For example, a packed value of (40 shl 32) or 100 adds 100 for a vertical
                    // grid and 40 otherwise.
                    total += (if ((fourth as GridLayoutInfo).orientation == Orientation.Vertical) line.sizeAt(i) and 0xffffffffL else line.sizeAt(i) shr 32).toInt()
                }
                val sizes = first as ArrayList<Any?>?
                sizes?.add(total)
                val counter = second as Ref.IntRef
                // The counter stops rising once it equals the item count, so it never exceeds
                // items.size.
                if (counter.element != (third as List<*>).size) {
                    counter.element++
                }
                return Unit
            }
            4 -> {
                o as DisposableScope
                val field = first as TextFieldState
                // Start an input session only while the field has focus
                if (field.hasFocus()) {
                    TextFieldDelegate.Companion.javaClass
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val processor = field.processor
                    val onValueChange = field.onValueChange
                    // The handler gets the session through sessionRef, which is only filled after
                    // startInput returns. Calls made during startInput therefore see an empty
                    // holder.
                    val handler = DispatchLambda(processor as Any?, onValueChange as Any?, sessionRef as Any?, 8)
                    val service = second as InputService
                    val platformInput = service.platformInput
                    platformInput.startInput(third as InputValue, fourth as ImeConfig, handler, field.onImeAction)
                    val session = InputSession(service, platformInput)
                    // The same session is published in three places: on the service, in the
                    // handler's holder and on the field.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    field.inputSession = session
                }
                // A disposer is returned even when no session was started, so the disposable scope
                // always has one to run.
                return SessionDisposer()
            }
            5 -> {
                val entry = o as BackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as NavigationController).addEntry(third as Destination, fourth as Bundle?, entry, emptyList())
                return Unit
            }
            6 -> {
                val handle = o as ClosableHandle
                (first as Function0<*>).invoke()
                val shouldClose = second as Function0<*>?
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    handle.close()
                }
                (third as SessionController).release(fourth as SessionToken)
                return Unit
            }
            7 -> {
                val result = o as PickerResult
                val label = fourth as String
                // Passes the captured values and the picker result on to the helper, in the order
                // it takes them.
                return CameraInputButtonKt.g(second as (Any?) -> Any?, third as Context, label, first as MutableState, result)
            }
            8 -> {
                val builder = o as RouteBuilder
                val items = second as List<*>
                val navigation = third as NavigationHandle
                // Forwards the view model, items, navigation handle and context with the route
                // builder it receives.
                return HelpCenterScreenKt.c(first as HelpCenterViewModel, items, navigation, fourth as Context, builder)
            }
            9 -> {
                val actionScope = o as ImeActionScope
                val onAnswer = second as (Any?) -> Any?
                val keyboard = third as KeyboardController
                // Forwards the question state, answer callback, keyboard and focus handle with the
                // IME action scope it receives.
                return QuestionComponentKt.b(first as QuestionState, onAnswer, keyboard, fourth as FocusHandle, actionScope)
            }
            10 -> {
                val choice = o as String
                val selection = first as MutableState
                val onChange = third as (Any?) -> Any?
                return SingleChoiceQuestionKt.f(second as FocusHandle, selection, onChange, fourth as String, choice)
            }
            11 -> {
                val picked = o as List<*>
                val onResult = first as (Any?) -> Any?
                val launcher = second as ResultLauncher
                // The picked list is passed last, after the values captured by the kind 11
                // constructor.
                return MediaPickerButtonKt.d(fourth as CoroutineScope, onResult, launcher, third as MediaPickerButtonCTAStyle, picked)
            }
            12 -> {
                val scope = o as LazyListScope
                val handler = third as HistoryHandler
                val onSelect = second as (Any?) -> Any?
                val header = HeaderLambda(14, onSelect, handler)
                // The header item is always added, before any media items, so it stays first in
                // the list.
                LazyListScope.addItem(scope, "header-items", ComposableLambda(-1051601778, header, true), 2)
                val state = first as ListState?
                var loaded: ConversationListState? = if (state is ConversationListState) {
                    state
                } else {
                    null
                }
                if (loaded != null) {
                    // An empty list is treated like any other state, so media items are added only
                    // for a ConversationListState that has items.
                    if (loaded.items.isEmpty()) {
                        loaded = null
                    }
                    if (loaded != null) {
                        val callbacks = fourth as MediaCallbacks
                        val media = MediaItemsLambda(6, loaded, callbacks, onSelect, false)
                        LazyListScope.addItem(scope, "media-items", ComposableLambda(524523395, media, true), 2)
                    }
                }
                return Unit
            }
            13 -> {
                val scope = o as LazyListScope
                val keys = KeyFactory(9)
                val list = first as List<*>
                val size = list.size
                val keyLambda = KeyedItemLambda(8, keys, list)
                val typeLambda = ContentTypeLambda(8, list)
                val primaryCallback = third as (Any?) -> Any?
                val secondaryCallback = fourth as (Any?) -> Any?
                val query = second as String
                // One content lambda renders every row, using the query and both callbacks; the
                // key and content-type lambdas index the same list, so their counts match size.
                val content = SearchContentLambda(list, query, primaryCallback, secondaryCallback, 1)
                val block = ComposableLambda(802480018, content, true)
                (scope as ListContent).addItems(size, keyLambda, typeLambda, block)
                return Unit
            }
            14 -> {
                val scope = o as GridScope
                val span = SpanLambda(8)
                val onHeader = third as (Any?) -> Any?
                val header = ModalSheetContent(onHeader, 0)
                GridScope.addItem(scope, span, null, ComposableLambda(-1632262624, header, true), 5)
                // second must hold a Success whose value is the item list; any other result throws
                // here.
                val items = (second as Success).value as List<*>
                val keys = GridKeyFactory(4)
                val size = items.size
                val keyLambda = KeyedItemLambda(12, keys, items)
                val typeLambda = ContentTypeLambda(9, items)
                val onItem = fourth as (Any?) -> Any?
                val selection = first as MutableState
                val content = GridItemContent(items, onItem, selection, 0)
                // Grid items follow the header added above, with keys, content types and content
                // all taken from the same list.
                scope.addItems(size, keyLambda, null, typeLambda, ComposableLambda(-1942245546, content, true))
                return Unit
            }
            else -> {
                val prompt = o as String
                (first as Function0<*>).invoke()
                val mode = second as FeedMode?
                val isClosed = mode == FeedModeClosed
                val send = third as (Any?) -> Any?
                if (isClosed) {
                    // For example, in closed mode a prompt of " hi " is sent as it is, while in
                    // image-edit mode it is sent as "hi".
                    send.invoke(ImagePromptSend(prompt, false))
                } else if (mode is FeedModeImageEdit) {
                    val trimmed = prompt.trim()
                    send.invoke(ImageEditPromptSend(trimmed))
                } else if (mode is FeedModeWithFlag) {
                    val image = fourth as ImageWithPrompt?
                    if (image != null) {
                        send.invoke(CaldaZaCustomPromptSend(prompt, image))
                    }
                } else if (mode != FeedModeOpen) {
                    // Open mode sends nothing, and a null mode reaches this line and throws,
                    // because it matches none of the checks above.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
