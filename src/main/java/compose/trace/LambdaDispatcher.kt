/*
 * Packs many small deferred actions into one callable object: the integer type picks which branch
 * of invoke runs, and the two untyped arguments carry whatever that branch needs, cast only when
 * it runs. Callers build an instance with a type and its arguments, then call it later with no
 * parameters. The branch's result, or Unit, comes back as Any?. The class keeps no state beyond
 * its three fields, so invoking an instance again repeats the same work. A wrong type or argument
 * class fails with ClassCastException at invoke time, not at construction.
 */
package compose.trace

import actions.PendingAction
import app.analytics.AnalyticsEvent
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.graphics.ImageDecoder
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.lifecycle.LifecycleOwner
import async.ClassNames
import bytes.Buffers
import camera.StreamConfigs
import camera.StreamUseCaseChecker
import cameracore.StreamSurface
import codec.SerializerLookup
import config.SerialConfig
import app.voice.PermissionRequestAction
import app.voice.SettingsToggleListener
import app.chat.screen.ConversationViewModel2
import editing.EditorValue
import feed.ConfigHolder
import feed.FeedEntry
import feed.FeedItem
import geometry.PointPosition
import app.grok.ui.ChatUiHelpers
import imagedecode.AnimatedImageDecoder
import imagedecode.BufferedImageSource
import imagedecode.FrameDelayRewritingSource
import imagedecode.GifHeaders
import imagedecode.HeaderDecodedListener
import imagedecode.ImageSource
import invalidation.NodeInvalidator
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.utils.audio.requestAudioPermission
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.openArticleResult
import io.intercom.android.sdk.m5.helpcenter.ui.components.openArticleRow
import io.intercom.android.sdk.m5.helpcenter.ui.components.openCollection
import items.ItemEntry
import items.ItemHolder
import items.ItemSource
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import layout.Placement
import navigation.ComposableNode
import navigation.EntryStack
import navigator.EntryNavigator
import nodes.TranscriptNode
import observers.LifecycleBinder
import options.ActivityOptionsHelper
import positioning.PositionCalculator
import prefetch.ItemList
import prefetch.PrefetchTracker
import ranges.RangeValue
import rounding.Offsets
import runtime.MutableState
import runtime.Slots
import runtime.State
import runtime.WrappedSlot
import scope.ScopeContext
import selection.FieldSelectionManager
import selection.SelectionHandles
import selection.SelectionManager
import tasks.ContextTask
import text.TextSpan
import textfield.SelectionHandle
import app.transcript.TranscriptViewModel
import units.IntPosition
import units.PackedSize
import views.ViewComponent
import views.ViewEvent
import voice.VoiceModeConnection
import app.voice.VoiceModeViewModel
import voicemode.CameraSessionModel
import voicemode.Nudge
import voicemode.NudgeJob
import voicemode.VoiceModeController

/**
 * type selects the branch in invoke. first and second are that branch's arguments, and the classes
 * they must have differ from branch to branch.
 */
class LambdaDispatcher(
    @JvmField val type: Int, // Type of the task
    @JvmField val first: Any?,  // First argument
    @JvmField val second: Any?   // Second argument
) : () -> Any? {

    /**
     * Builds a type-10 dispatcher, which on invoke trims the store's entries back to the point
     * just before entry.
     */
    constructor(store: EntryStack, entry: ComposableNode, saveState: Boolean) : this(10, store, entry)

    /**
     * Types 0 through 28 are matched explicitly. Any other value falls to the last branch, which
     * opens a collection.
     */
    override fun invoke(): Any? {
        return when (type) {
            // Returns the parent trace followed by the trace of the group holding second. It
            // returns an empty list when tracking is off or no group holds second.
            0 -> {
                // Finds the group holding the given object and builds its trace
                val composition = (first as CompositionHolder).composition
                var result: Collection<Any?> = emptyList()
                if (composition.trackingEnabled) {
                    val table = composition.slotTable
                    val reader = table.openReader()
                    var location: GroupLocation? = null
                    try {
                        // Groups are scanned in index order, so the first group whose node or slot
                        // holds second wins. A group's node is checked before its slots.
                        var group = 0
                        search@ while (group < table.groupsSize) {
                            if (reader.isNode(group)) {
                                val node = reader.node(group)
                                // This matches either the object itself or a WrappedSlot whose
                                // value is that object, and both tests compare by reference.
                                if (node === second || (node as? WrappedSlot)?.value === second) {
                                    // A null slot records that the match was the group's node
                                    // rather than one of its slots.
                                    location = GroupLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val dataStart = Slots.dataIndex(group, groups)
                            val next = group + 1
                            // The slots of a group end where the next group's data begins
                            val slotCount = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotsSize) - dataStart
                            // When slotCount is zero or negative the loop body never runs, and the
                            // scan moves on to the next group.
                            for (slot in 0 until slotCount) {
                                val value = reader.groupGet(group, slot)
                                if (value === second || (value as? WrappedSlot)?.value === second) {
                                    location = GroupLocation(group, slot)
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        // The reader is closed in finally, so it is released even if the scan
                        // throws, before the second reader is opened.
                        reader.close()
                    }
                    if (location != null) {
                        val group = location.group
                        val slot = location.slot
                        // Tracking is checked again before the second reader opens. If it is off
                        // by then, result stays empty and only the parent trace is returned.
                        if (composition.trackingEnabled) {
                            val traceReader = table.openReader()
                            try {
                                result = ChatUiHelpers.traceFor(traceReader, group, slot)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The parent trace comes first: a parent trace [A] and a group trace [B,
                        // C] give [A, B, C].
                        result = composition.parentTrace() + result
                    }
                }
                result
            }
            // Passes second to the callback, the same as type 8.
            1 -> (first as (Any?) -> Unit).invoke(second)
            2 -> {
                (first as LifecycleBinder).bind(second as LifecycleOwner)
                Unit
            }
            // Builds a FeedEntry from the FeedItem currently in the state. Its ItemList uses the
            // scope context held by the holder's prefetch tracker.
            3 -> {
                val value = (first as State<*>).value as FeedItem
                val holder = second as ConfigHolder
                val list = ItemList((holder.settings.contextState as PrefetchTracker).value as ScopeContext, value)
                FeedEntry(holder, value, list)
            }
            // Answers whether the camera supports every use case the requested stream surfaces ask
            // for.
            4 -> {
                val checker = first as StreamUseCaseChecker
                val fallback = StreamConfigs.fallback
                val characteristicsCompat = checker.characteristicsCompat
                val list = second as List<*>

                var supported = false
                // Below API 33 the answer is always false, and so is a missing or empty use-case
                // array. With a non-empty array, an empty surface list yields true because all
                // holds vacuously.
                if (Build.VERSION.SDK_INT >= 33) {
                    val ls = characteristicsCompat.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (ls != null && ls.isNotEmpty()) {
                        // A hash set gives constant-time membership tests instead of scanning the
                        // array once per surface.
                        val lset = ls.toHashSet()
                        supported = list.all { lset.contains((it as StreamSurface).useCase.value) }
                    }
                }
                supported
            }
            // Same construction as type 3, but for an ItemHolder and an ItemSource, producing an
            // ItemEntry.
            5 -> {
                val itemHolder = (first as State<*>).value as ItemHolder
                val source = second as ItemSource
                val list = ItemList((source.settings.contextState as PrefetchTracker).value as ScopeContext, itemHolder)
                ItemEntry(source, itemHolder, list)
            }
            // Decodes an animated image, and the Drawable from decodeDrawable is this branch's
            // result. isSampled and the decoder ref are handed to the header listener.
            6 -> {
                val isSampled = second as Ref.BooleanRef
                val imageDecoder = Ref.ObjectRef<ImageDecoder?>()
                val decoder = first as AnimatedImageDecoder
                var source: ImageSource = decoder.source
                // Only GIF data, recognised by either header at offset 0, is wrapped so its frame
                // delays are rewritten. Other formats, or rewriteFrameDelay being false, leave the
                // original source in use.
                if (decoder.rewriteFrameDelay) {
                    val header = source.bufferedSource()
                    if (header.rangeEquals(0L, GifHeaders.HEADER_89A) || header.rangeEquals(0L, GifHeaders.HEADER_87A)) {
                        val buffered = Buffers.buffer(FrameDelayRewritingSource(source.bufferedSource()))
                        val context = decoder.options.context
                        source = BufferedImageSource(buffered, ContextTask(context, 2), null)
                    }
                }
                try {
                    ImageDecoder.decodeDrawable(
                        decoder.toDecoderSource(source),
                        HeaderDecodedListener(imageDecoder, decoder, isSampled)
                    )
                } finally {
                    // These lines run whether decoding succeeds or throws. They close any decoder
                    // left in the ref, then the source, which may be the rewritten buffered one.
                    imageDecoder.element?.close()
                    source.close()
                }
            }
            7 -> {
                ViewComponent.handle(first as ViewComponent, second as ViewEvent)
                Unit
            }
            8 -> (first as (Any?) -> Unit).invoke(second)
            // Writes the new editor value only when something differs. With the same selection
            // range, only a changed composition causes a write, so an equal value is not stored
            // again.
            9 -> {
                val value = first as EditorValue
                val state = second as MutableState<Any?>
                val selection = (state.value as EditorValue).selection
                if (TextSpan.sameRange(value.selection, selection)) {
                    val composition = (state.value as EditorValue).composition
                    if (value.composition != composition) {
                        state.value = value
                    }
                } else {
                    state.value = value
                }
                Unit
            }
            // Keeps only the entries before the first one equal to entry and publishes that list.
            // Entry and everything after it are dropped, and if entry is absent every entry is
            // kept.
            10 -> {
                val store = first as EntryStack
                val entry = second as ComposableNode
                // The lock is held across both the read and the update, so another update taken
                // under the same lock cannot land between them.
                synchronized(store.lock) {
                    val entries = store.entries
                    val value = entries.value as Iterable<*>
                    val list = ArrayList<Any?>()
                    for (o in value) {
                        if (o == entry) {
                            break
                        }
                        list.add(o)
                    }
                    entries.updateState(null, list)
                }
                Unit
            }
            11 -> {
                (first as EntryNavigator).pop(second as ComposableNode, false)
                Unit
            }
            // Runs the callback first and the action's completion second, so the completion runs
            // after the callback's effects.
            12 -> {
                (first as () -> Unit).invoke()
                (second as PendingAction).onComplete.invoke()
                Unit
            }
            // Stores the mutator's result in the shared ref so the caller can read it after invoke
            // returns.
            13 -> {
                val mutator = second as () -> Any?
                val value = mutator.invoke()
                (first as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            14 -> {
                (first as VoiceModeViewModel).onConnection.invoke(second as VoiceModeConnection)
                Unit
            }
            // Gets a placement from the supplier in second, asks the calculator for its position
            // and rounds that to an integer position.
            15 -> {
                val placement = (second as () -> Any?).invoke() as Placement
                val position = Offsets.round((first as PositionCalculator).positionOf(placement))
                IntPosition(position)
            }
            16 -> {
                val textClassification = second as TextClassification
                val actionName = textClassification.text ?: ""
                // The request code comes from the text's hash. With FLAG_UPDATE_CURRENT, a
                // PendingIntent matching an existing one is updated rather than added.
                val requestCode = actionName.hashCode()
                val pendingIntent = PendingIntent.getActivity(
                    first as Context,
                    requestCode,
                    textClassification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // On API 34 and above, the send uses prepared activity options and a cancelled
                // intent is only logged. Below that, a CanceledException is not caught and leaves
                // invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            // Hands the callback a RangeValue built from the action's current start and end, with
            // its last two fields zero.
            17 -> {
                val action = second as PermissionRequestAction
                val value = RangeValue(action.start.current(), action.end.current(), 0, 0)
                (first as (Any?) -> Unit).invoke(value)
            }
            // The conversation's layout node is invalidated only while the view model is open and
            // the conversation is attached.
            18 -> {
                if (!(first as TranscriptViewModel).isClosed) {
                    val conversation: ConversationViewModel2 = (second as TranscriptNode).conversation
                    if (conversation.isAttached) {
                        NodeInvalidator.invalidate(conversation.layoutNode)
                    }
                }
                Unit
            }
            // Returns whatever the lookup resolves for the given config and serializer.
            19 -> SerializerLookup.resolve(first as SerialConfig, second as KSerializer<*>)
            20 -> {
                val controller = first as VoiceModeController
                val nudge = second as Nudge
                // Wraps the controller and nudge in a job and launches it in the controller's
                // scope.
                val job = NudgeJob(controller, nudge, null)
                ClassNames.launch(controller.scope, null, null, job, 3)
                Unit
            }
            21 -> {
                // The camera-flip event is tracked before the camera is rebound to the given
                // lifecycle owner.
                val event = AnalyticsEvent.VOICE_MODE_CAMERA_FLIPPED
                val voiceModeVM = first as CameraSessionModel
                voiceModeVM.track(event)
                voiceModeVM.camera().bind(second as LifecycleOwner)
                Unit
            }
            22 -> {
                (first as () -> Unit).invoke()
                (second as SettingsToggleListener).onToggled()
                Unit
            }
            // Returns the position of whichever selection handle is being dragged. With no
            // selection or no drag it returns the unspecified position.
            23 -> {
                val size = ((second as MutableState<*>).value as PackedSize).packed
                val manager = first as SelectionManager
                val selection = manager.currentSelection()
                val position: Long
                if (selection == null) {
                    // 9205357640488583168L marks an unspecified position
                    position = 9205357640488583168L
                } else {
                    position = when (manager.draggingHandle()) {
                        null -> 9205357640488583168L
                        SelectionHandle.START -> SelectionHandles.positionFor(manager, size, selection.start)
                        SelectionHandle.END -> SelectionHandles.positionFor(manager, size, selection.end)
                        // A cursor handle is rejected with an exception, since this branch only
                        // places start and end handles.
                        SelectionHandle.CURSOR -> throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                }
                PointPosition(position)
            }
            // Places the dragged text-field handle: the drag x is clamped to its line and paired
            // with the line's vertical centre. Any missing piece along the way yields the
            // unspecified position.
            24 -> {
                val size = ((second as MutableState<*>).value as PackedSize).packed
                val manager = first as FieldSelectionManager
                val dragPosition = manager.dragPosition()
                val position: Long
                if (dragPosition != null) {
                    val text = manager.displayText()
                    if (text != null && text.text.length != 0) {
                        val handle = manager.handleState.value as SelectionHandle?
                        if (handle != null) {
                            val offsetBits = when (handle) {
                                // The selection packs start in the high 32 bits and end in the low
                                // 32 bits. The cursor handle uses the start.
                                SelectionHandle.CURSOR, SelectionHandle.START -> manager.fieldValue().selection shr 32
                                SelectionHandle.END -> manager.fieldValue().selection and 0xffffffffL
                            }
                            val offset = offsetBits.toInt()
                            val layoutResult = manager.fieldState?.layoutResult()
                            if (layoutResult != null) {
                                val fieldText = manager.fieldState?.delegate?.text
                                if (fieldText != null) {
                                    // The offset is mapped into the transformed text and clamped
                                    // to its length, so lineForOffset gets an index inside the
                                    // text.
                                    val transformed = manager.offsetMapping.toTransformed(offset).coerceIn(0, fieldText.text.length)
                                    val x = Float.fromBits((layoutResult.toInnerCoordinates(dragPosition.packed) shr 32).toInt())
                                    val layout = layoutResult.layout
                                    val paragraphs = layout.paragraphs
                                    val line = paragraphs.lineForOffset(transformed)
                                    val left = layout.lineLeft(line)
                                    val right = layout.lineRight(line)
                                    // Taking the min and max copes with lines where left exceeds
                                    // right. For example, with left 10, right 90 and x 120,
                                    // clampedX is 90.
                                    val clampedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                                    // Too far from the line horizontally: no magnifier position
                                    if (!PackedSize.same(size, 0L) && Math.abs(x - clampedX) > (size shr 32).toInt() / 2) {
                                        position = 9205357640488583168L
                                    } else {
                                        val top = paragraphs.lineTop(line)
                                        val centerY = (paragraphs.lineBottom(line) - top) / 2 + top
                                        // Packs the raw float bits of x in the high half and the
                                        // line's centre y in the low half. The x read back from
                                        // toInnerCoordinates uses the same high-half layout.
                                        position = (clampedX.toRawBits().toLong() shl 32) or
                                            (centerY.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    position = 9205357640488583168L
                                }
                            } else {
                                position = 9205357640488583168L
                            }
                        } else {
                            position = 9205357640488583168L
                        }
                    } else {
                        position = 9205357640488583168L
                    }
                } else {
                    position = 9205357640488583168L
                }
                PointPosition(position)
            }
            25 -> {
                val context = second as Context
                // Renders the rating card with the supplied context and returns the render result.
                ConversationRatingCard.render(first as ConversationRatingCard, context)
            }
            // Types 26 to 28 and the default branch each forward both arguments, cast, to a helper
            // and return its result.
            26 -> requestAudioPermission(first as Context, second as MutableState<*>)
            27 -> openArticleResult(first as (Any?) -> Unit, second as ArticleSearchResultRow.ArticleResultRow)
            28 -> openArticleRow(first as (Any?) -> Unit, second as CollectionDetailsRow.ArticleRow)
            else -> openCollection(first as (Any?) -> Unit, second as CollectionRowData)
        }
    }
}
