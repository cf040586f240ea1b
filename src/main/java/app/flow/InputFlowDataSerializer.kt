/*
 * Turns each value from a flow into another value and passes it to `upstream`, choosing one fixed
 * conversion by `kind`. Some branches map every value, such as wrapping it, reading a field or
 * building a size or work summary. Others filter, calling `upstream.emit` only when a condition
 * holds and otherwise dropping the value silently. Each branch casts `value` to the type it
 * expects, so a value of the wrong type throws `ClassCastException` out of `emit`. The class keeps
 * no state between calls beyond its two constructor fields.
 */
package app.flow

import app.async.CompletionAction
import app.cache.SizeDefaults
import app.callbacks.DataCallback
import app.grok.ui.ChatUiHelpers
import app.collections.LoadStateMap
import app.collections.LoadStateMapHolder
import app.collections.hash.HashLoadStateMap
import app.collections.hash.HashLoadStateMapBuilder
import app.feed.FeedState
import app.graphics.Placeholder
import app.imagebitmap.SwitchFunction0
import app.isolate.EnterAccountIdentifierData
import app.isolate.EventForwarder
import app.isolate.FlowEvent
import app.layout.PackedSize
import app.lifecycle.AppLifecycle
import app.media.ErrorInfo
import app.media.MediaItem
import app.media.MediaType
import app.media.Source
import app.media.post.PostId
import app.network.NetworkInfo2
import app.network.NetworkStatus
import app.result.Success
import sizing.Dimension
import sizing.Size2
import app.stream.CompletionFlow
import app.stream.SharedEventFlow
import app.stream.StreamCollector
import app.stream.TransformedFlow
import app.util.PairHolder
import app.voice.VoiceUiState
import app.work.PeriodicInfo
import app.work.WorkInfo
import app.work.WorkRecordDefaults
import app.work.WorkState
import app.workdb.JobSpec.BackoffCalculator
import app.workdb.WorkRecord
import image.api.model.ConnectionState
import image.api.model.ItemModel
import image.api.model.PhotoPickerState
import image.api.model.SocketConnectionStateError
import image.api.model.VideoGenerations
import java.util.UUID
import kotlin.math.roundToInt

/**
 * `kind` is fixed at construction. Values 0 through 28 select a branch, and any other number falls
 * through to the final branch, which expects a `ConnectionState`.
 */
class InputFlowDataSerializer(
    @JvmField val upstream: StreamCollector,
    @JvmField val kind: Int,
) : StreamCollector {
    /**
     * Generic casts such as `Map<...>` or `List<...>` are unchecked, so only the outer collection
     * type is verified when the cast runs.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val states = value as Map<LoadStateKey, ImageLoadState>
                // Only loaded entries are forwarded, as an immutable map
                val loaded = buildMap(states.size) {
                    for ((key, state) in states) {
                        // The stored value is the state's `painter`, not the state itself.
                        if (state is LoadedState) put(key, state.painter)
                    }
                }
                // An empty result reuses the shared empty map. Otherwise the entries are copied
                // into a builder seeded with that empty map.
                upstream.emit(
                    when (val __src = loaded) {
                        is LoadStateMap -> __src
                        is LoadStateMapHolder -> __src.build()
                        else -> {
                            val empty = HashLoadStateMap.empty()
                            if (__src.isEmpty()) empty
                            else HashLoadStateMapBuilder(empty).also { it.putAll(__src) }.build()
                        }
                    }
                )
            }
            1 -> {
                // A value passes only if its packed size is neither the sentinel nor reported
                // empty by `SwitchFunction0.isEmpty`, and the original value is forwarded
                // unchanged.
                val packed = (value as SwitchFunction0).packedValue
                // 9205357640488583168L is the packed "unspecified" size
                if (packed != 9205357640488583168L && !SwitchFunction0.isEmpty(packed)) upstream.emit(value)
            }
            // Emits on every incoming set, so the same Boolean can be emitted repeatedly.
            2 -> upstream.emit((value as Set<Any?>).isNotEmpty())
            3 -> upstream.emit(
                (value as List<WorkRecord>).map { record ->
                    val progress = if (record.progress.isNotEmpty()) record.progress[0] else WorkRecordDefaults.EMPTY
                    // Only the first progress entry is used, with `WorkRecordDefaults.EMPTY` when
                    // there is none. Periodic info is attached only when `intervalDuration` is
                    // non-zero.
                    WorkInfo(
                        UUID.fromString(record.id),
                        record.state,
                        HashSet(record.tags),
                        record.output,
                        progress,
                        record.runAttemptCount,
                        record.generation,
                        record.constraints,
                        record.initialDelay,
                        if (record.intervalDuration != 0L) PeriodicInfo(record.intervalDuration, record.flexDuration) else null,
                        if (record.state == WorkState.ENQUEUED) {
                            // The first argument repeats the ENQUEUED test, so inside this branch
                            // it reduces to `runAttemptCount > 0`.
                            BackoffCalculator.nextRunTime(
                                record.state == WorkState.ENQUEUED && record.runAttemptCount > 0,
                                record.runAttemptCount,
                                record.backoffPolicy,
                                record.backoffDelay,
                                record.lastEnqueueTime,
                                record.periodCount,
                                record.intervalDuration != 0L,
                                record.initialDelay,
                                record.flexDuration,
                                record.intervalDuration,
                                record.nextScheduleOverride,
                            )
                        } else {
                            // Records in any state other than ENQUEUED report `Long.MAX_VALUE` as
                            // their next run time.
                            Long.MAX_VALUE
                        },
                        record.stopReason,
                    )
                }
            )
            // The lifecycle value itself is forwarded, not Unit.
            4 -> if ((value as AppLifecycle) == AppLifecycle.ON_ENTER_FOREGROUND) upstream.emit(value)
            5 -> {
                // The cast only checks the type. Every lifecycle event then becomes Unit.
                value as AppLifecycle
                upstream.emit(Unit)
            }
            6 -> {
                val size = run {
                    val packed = (value as SwitchFunction0).packedValue
                    // The sentinel maps to `Size2.ZERO` instead of being dropped.
                    if (packed != 9205357640488583168L) {
                        val fallback = SizeDefaults.fallback
                        // Both axes must be at least 0.5, or nothing is emitted. For example,
                        // width 10.5 and height 20 give pixels 11 and 20, while height 0.3 drops
                        // the value.
                        if (SwitchFunction0.width(packed) >= 0.5 && SwitchFunction0.height(packed) >= 0.5) {
                            val w = SwitchFunction0.width(packed)
                            // An infinite width passes the 0.5 check and becomes
                            // `Dimension.Unspecified` instead of a pixel count.
                            val width = if (w.isInfinite() || w.isNaN()) Dimension.Unspecified else Dimension.Pixels(SwitchFunction0.width(packed).roundToInt())
                            val h = SwitchFunction0.height(packed)
                            val height = if (h.isInfinite() || h.isNaN()) Dimension.Unspecified else Dimension.Pixels(SwitchFunction0.height(packed).roundToInt())
                            Size2(width, height)
                        } else null
                    } else Size2.ZERO
                }
                if (size != null) upstream.emit(size)
            }
            7 -> {
                val size = run {
                    val packed = (value as PackedSize).packedValue
                    val fallback = SizeDefaults.fallback
                    // A zero packed value emits nothing. Each axis without a bound becomes
                    // `Unspecified`.
                    val valid = !PackedSize.isZero(packed)
                    if (valid) {
                        val width = if (PackedSize.hasBoundedWidth(packed)) Dimension.Pixels(PackedSize.maxWidth(packed)) else Dimension.Unspecified
                        val height = if (PackedSize.hasBoundedHeight(packed)) Dimension.Pixels(PackedSize.maxHeight(packed)) else Dimension.Unspecified
                        Size2(width, height)
                    } else null
                }
                if (size != null) upstream.emit(size)
            }
            // Every value, null included, is wrapped in `Success`.
            8 -> upstream.emit(Success(value))
            9 -> upstream.emit(
                run {
                    val s = value as FeedState
                    // Emits the feed's enabled flag on every state.
                    s.config.enabled
                }
            )
            10 -> upstream.emit(
                run {
                    val s = value as FeedState
                    val id = s.activeItem?.id
                    // A missing active item emits null instead of skipping the emission.
                    if (id != null) PostId(id) else null
                }
            )
            11 -> upstream.emit(
                run {
                    val (items, states) = value as Pair<List<ItemModel>, Map<Any?, VideoGenerations?>>
                    // Each item is paired with the generation state stored under its id, or null
                    // when absent. The remaining arguments are the same for every item.
                    items.map { item -> ChatUiHelpers.toUiModel(item, states[item.id], true, null, 4) }
                }
            )
            // No cast is used here, so values of other types are dropped instead of throwing.
            12 -> if (value is Placeholder) upstream.emit(value)
            13 -> {
                val data = value as EnterAccountIdentifierData
                FlowEvent.Companion
                // `data.owner.events` must be a `SharedEventFlow`, or the cast throws.
                val events = data.owner.events as SharedEventFlow
                // The owner's events pass through `EventForwarder` for `data`, and the result is
                // wrapped so that `CompletionAction` is attached on completion.
                val flow = CompletionFlow(TransformedFlow(EventForwarder(data, null), events), CompletionAction(data, null, 1))
                val source = data.source
                upstream.emit(FlowEvent(flow, source.receiver, source.hintReceiver, DataCallback(11, data)))
            }
            14 -> {
                // The first component is ignored. Only a non-null second component is forwarded.
                val latest = (value as Pair<*, *>).second
                if (latest != null) upstream.emit(latest)
            }
            15 -> upstream.emit(
                run {
                    val (isLoading, error) = value as Pair<Boolean, ErrorInfo?>
                    // True only when an error is present and loading has stopped. For example,
                    // `(true, err)` gives false.
                    error != null && !isLoading
                }
            )
            16 -> upstream.emit(
                (value as Map<Any?, MediaItem>).filterValues {
                    it.type == MediaType.AUDIO
                }
            )
            17 -> upstream.emit(
                (value as Map<Any?, MediaItem>).filterValues {
                    // Same as the audio filter above, but keeping VIDEO entries.
                    it.type == MediaType.VIDEO
                }
            )
            // The first pair whose item comes from the microphone is emitted. With no match, a
            // pair of nulls is emitted, so downstream always receives a value.
            18 -> upstream.emit(
                (value as List<Pair<MediaItem, Any?>>).find { (item, _) ->
                    item.source == Source.MICROPHONE
                } ?: Pair<MediaItem?, Any?>(null, null)
            )
            // Same lookup as the microphone branch, matching CAMERA.
            19 -> upstream.emit(
                (value as List<Pair<MediaItem, Any?>>).find { (item, _) ->
                    item.source == Source.CAMERA
                } ?: Pair<MediaItem?, Any?>(null, null)
            )
            // Same lookup as the microphone branch, matching SCREEN_SHARE.
            20 -> upstream.emit(
                (value as List<Pair<MediaItem, Any?>>).find { (item, _) ->
                    item.source == Source.SCREEN_SHARE
                } ?: Pair<MediaItem?, Any?>(null, null)
            )
            // Same as kind 2 but for maps, emitting whether the map has any entries.
            21 -> upstream.emit((value as Map<*, *>).isNotEmpty())
            22 -> upstream.emit((value as VoiceUiState).status)
            23 -> upstream.emit((value as PhotoPickerState).model.state.isEnabled)
            24 -> {
                val (current, previous) = value as PairHolder
                // Emits the whole holder only on a move from a known non-Connected status to
                // Connected. For example, (Connected, Disconnected) emits, while (Connected, null)
                // and (Connected, Connected) do not.
                if (previous != null && previous != NetworkStatus.Connected && current == NetworkStatus.Connected) upstream.emit(value)
            }
            // Only socket error states pass, forwarded unchanged.
            25 -> if ((value as ConnectionState) is SocketConnectionStateError) upstream.emit(value)
            // Only false passes. True values are dropped.
            26 -> if (!(value as Boolean)) upstream.emit(value)
            27 -> upstream.emit((value as NetworkInfo2).status)
            28 -> {
                // The cast only checks the type. Each holder becomes Unit, unlike kind 24, which
                // filters.
                value as PairHolder
                upstream.emit(Unit)
            }
            else -> {
                // Reached for every `kind` outside 0 through 28. The cast checks the type, then
                // Unit is emitted.
                value as ConnectionState
                upstream.emit(Unit)
            }
        }
    }
}
