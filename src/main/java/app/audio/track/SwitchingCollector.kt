/*
 * Packs eight emit behaviours into one FlowCollector class. caseIndex picks the behaviour, and the
 * untyped fields state, value and downstream are cast to whatever types that case needs. The typed
 * constructors fix cases 1, 7 and 5, while the general constructor accepts any index. A caller
 * using it must therefore pass objects matching that case's casts, or emit fails with a
 * ClassCastException. Refs, lists and jobs held in the fields keep their contents from one emit
 * call to the next.
 */
package app.audio.track

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.collect.CollectorReplaced
import app.composer.LevelSample
import app.flowutil.ContentSizing
import app.imagine.feed.ActionStore
import app.imagine.feed.OpenLinkData
import app.interaction.DragRemoval
import app.interaction.FocusRemoval
import app.interaction.FocusSink
import app.interaction.HandleSink
import app.interaction.PressInteraction
import app.interaction.PressRemoval
import app.interaction.StateSink
import app.interaction.ValueSink
import app.isolate.UNINITIALIZED
import app.loader.FlowEmitter
import app.media.TrackInfo
import app.realtime.event.ConnectionOptions
import app.loader.RealtimeClient
import app.threading.ContextElements
import app.util2.ComposableNode
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import livekit.LivekitModels
import livekit.LivekitRtc

/**
 * Flow collector whose emit behaviour is chosen by [caseIndex]; the three captured
 * objects are read according to that behaviour.
 */
class SwitchingCollector : FlowCollector<Any?> {
    constructor(state: Any?, value: Any?, downstream: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.state = state
        this.value = value
        this.downstream = downstream
    }

    // Running reduce: keeps the accumulated value in root and emits it downstream.
    constructor(root: Ref.ObjectRef<Any?>, last: suspend (Any?, Any?) -> Any?, downstream: FlowCollector<Any?>) {
        this.caseIndex = 1
        this.state = root
        this.value = last
        this.downstream = downstream
    }

    // Cancels the previously launched job and launches the block for each new value.
    constructor(seen: Ref.ObjectRef<Job?>, bucketStart: CoroutineScope, block: suspend (Any?) -> Any?) {
        this.caseIndex = 7
        this.state = seen
        this.value = bucketStart
        this.downstream = block
    }

    // Emits every value to the wrapped collector within the given context.
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        this.caseIndex = 5
        this.state = context
        // The count is computed once here and handed to every emit together with the context,
        // instead of being recomputed per value.
        this.value = ContextElements.count(context)
        val emitDownstream: suspend (Any?) -> Unit = { downstream.emit(it) }
        this.downstream = emitDownstream
    }

    /**
     * Any index outside 0 to 6, negative ones included, selects the job-switching else branch in
     * emit.
     */
    val caseIndex: Int

    val state: Any?

    val value: Any?

    val downstream: Any?

    override suspend fun emit(value: Any?) {
        when (this.caseIndex) {
            0 -> {
                val sample = value as LevelSample
                val collision = this.state as MutableState<List<ComposableNode>>
                // With one node or none, the sample is dropped: neither the busy flag nor the
                // level is written.
                if (collision.value.size <= 1) return
                (this.value as MutableState<Boolean>).value = true
                (this.downstream as MutableFloatState).floatValue = sample.level
            }

            // UNINITIALIZED in the ref marks that nothing has been emitted yet. For example,
            // values 2, 3, 4 with addition emit 2, 5, 9.
            1 -> {
                val holder = this.state as Ref.ObjectRef<Any?>
                val last = holder.element
                // The first value passes through unchanged.
                val canonical = if (last === UNINITIALIZED) {
                    value
                } else {
                    (this.value as suspend (Any?, Any?) -> Any?).invoke(last, value)
                }
                holder.element = canonical
                (this.downstream as FlowCollector<Any?>).emit(canonical)
            }

            // Unlike case 1, the operation is applied to whatever the ref already holds, so the
            // caller must seed it. With seed 0 and addition, values 2, 3 emit 2, 5.
            2 -> {
                val holder = this.state as Ref.ObjectRef<Any?>
                holder.element = (this.value as suspend (Any?, Any?) -> Any?).invoke(
                    holder.element,
                    value
                )
                (this.downstream as FlowCollector<Any?>).emit(holder.element)
            }

            // Sends the incoming feature set, plus features derived from the options, to the
            // signal client as an update for this track's sid.
            3 -> {
                val flags = value as Set<LivekitModels.AudioTrackFeature>
                val roomClient = this.state as RealtimeClient
                val info = this.value as TrackInfo
                val options = this.downstream as ConnectionOptions

                // TF_NO_DTX is added when DTX is off and TF_PRECONNECT_BUFFER when the preconnect
                // buffer is on. The set union drops any of these already present in flags.
                val added = buildSet {
                    if (!options.dtxEnabled) add(LivekitModels.AudioTrackFeature.TF_NO_DTX)
                    if (options.preconnectBuffer) add(LivekitModels.AudioTrackFeature.TF_PRECONNECT_BUFFER)
                }
                val roomInternal = roomClient.room
                val signalClient = roomInternal.client
                signalClient.send(
                    LivekitRtc.SignalRequest.newBuilder().setUpdateAudioTrack(
                        LivekitRtc.UpdateLocalAudioTrack.newBuilder()
                            .setTrackSid(info.sid)
                            .addAllFeatures(flags + added)
                            .build()
                    ).build()
                )
            }

            // The counter is incremented before the check, so a counter starting at 0 reaches 1 on
            // the first value and sends it through ContentSizing.emitLast.
            4 -> {
                val version = this.state as Ref.IntRef
                version.element = version.element + 1

                val collector = this.value as FlowCollector<Any?>
                if (version.element >= 1) ContentSizing.emitLast(collector, value, this.downstream) else collector.emit(value)
            }

            5 -> {
                // For each value, the context, the stored count and the wrapped emit lambda are
                // handed to FlowEmitter.
                FlowEmitter.emitInContext(this.state as CoroutineContext, value, this.value, this.downstream as suspend (Any?) -> Unit)
            }

            6 -> {
                val current = value as HandleSink
                // The list persists across calls. The first type of each pair is pushed, the other
                // types remove the object in their start field, and types not listed are ignored.
                val stack = this.state as ArrayList<HandleSink>
                when (current) {
                    is StateSink -> stack.add(current)
                    is ValueSink -> stack.remove(current.start)
                    is FocusSink -> stack.add(current)
                    is FocusRemoval -> stack.remove(current.start)
                    is PressInteraction -> stack.add(current)
                    is PressRemoval -> stack.remove(current.start)
                    is DragRemoval -> stack.remove(current.start)
                }

                // The newest remaining entry, or null when the list is empty, goes to a new
                // coroutine per value, so emit does not wait for that work.
                val last = stack.lastOrNull()
                (this.value as CoroutineScope).launch {
                    OpenLinkData(this@SwitchingCollector.downstream as ActionStore, last).run()
                }
            }

            else -> {
                val slot = this.state as Ref.ObjectRef<Job?>
                val scope = this.value as CoroutineScope
                // The previous job is cancelled and then joined, so its block has finished before
                // the next one is launched.
                slot.element?.apply {
                    cancel(CollectorReplaced())
                    join()
                }

                // UNDISPATCHED runs the new block in the emitting coroutine up to its first
                // suspension before emit returns.
                slot.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    (this@SwitchingCollector.downstream as suspend (Any?) -> Any?).invoke(value)
                }
            }
        }
    }
}
