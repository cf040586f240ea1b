/*
 * Routes each value from a collected flow to one of many small handlers, chosen by the integer
 * kind given at construction, so a single FlowCollector class can serve many flows. Each kind
 * reads its own meaning into the captured and target fields, casting them on every emit, so the
 * constructor arguments must match what that kind's branch expects. Most branches transform the
 * value and forward it to a downstream FlowCollector held in captured or target. Others update
 * shared state instead: loader maps, reference cells, UI nodes or state flows. Kind 12 and any
 * kind without its own branch pass the value on to onCount.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import app.age.AgeVerifier
import app.age.AgeStatus
import app.audio.AudioConfig
import app.audio.AudioConfigSource
import app.audio.AudioTrackSettings
import app.collections.StableList
import app.feed.FeedContentUi
import app.feed.FeedEmpty
import app.feed.FeedEmptyUi
import app.feed.FeedErrorUi
import app.feed.FeedFailed
import app.feed.FeedLoaded
import app.feed.FeedLoading
import app.feed.FeedLoadingUi
import app.feed.FeedResult
import app.feed.FeedUiMapper
import app.geometry.FeatureGeometry
import app.geometry.WindowInfo
import app.grok.chat.ConversationCreatedResponse
import app.grok.chat.ModelResponseStarted
import app.grok.chat.VideoGenerationFullProgress
import app.grok.chat.VideoGenerationProgress
import app.grok.chat.VideoModerated
import app.history.HistoryContentUi
import app.history.HistoryEmpty
import app.history.HistoryEmptyUi
import app.history.HistoryEntry
import app.history.HistoryHeader
import app.history.HistoryLoaded
import app.history.HistoryLoading
import app.history.HistoryLoadingUi
import app.history.HistoryResult
import app.history.HistoryUiMapper
import app.ids.SectionId
import app.layout.DisplayFeature
import app.layout.WindowHost
import app.models.ModelConfig
import app.picker.ModelOptionMapper
import app.profile.UserProfile
import app.result.Failure
import app.result.Outcome
import app.result.Success
import app.session.SessionStatus
import app.voice.SettingsToggleListener
import app.settings.ToggleEvent
import app.transcript.TranscriptEntry
import app.chat.screen.ShapeSpec
import app.voice.Speaker
import app.voice.VoiceChatViewModel
import app.window.WindowLayoutState
import pellevo.CreateConversationAndRespondResponseChunk
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond its three constructor values; any mutable state lives in the
 * Ref cells, lists, maps or state holders passed in as captured or target.
 */
class FlowCollectorDispatch(
    val kind: Int,
    val captured: Any?,
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds kind 11, which runs action on each value and then forwards the same value to
     * collector, in that order.
     */
    constructor(action: suspend (Any?) -> Unit, collector: FlowCollector<Any?>) : this(11, collector, action)

    /**
     * Builds kind 9, which stores the first value matching predicate in result and then stops the
     * collection.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(9, predicate, result)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 keeps the loaders map in step with the requested key list: for keys [A,
                // B] and loaders {B, C}, A gets a new job, C's job is cancelled and C is removed
                // from the map.
                val keys = value as List<ImageKey>
                val credentials = captured as Credentials
                // The missing list is taken from the map before any job is launched, so keys a
                // launched job adds to the map are not counted again in this pass.
                val missing = keys.filter { !credentials.loaders.value.containsKey(it) }
                for (key in missing) {
                    (target as CoroutineScope).launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = ImageLoadJob(credentials, key, null),
                    )
                }
                // Stale keys are read from the map after the launches; keys still in the list are
                // kept whatever their loader state.
                val stale = credentials.loaders.value.keys.filter { !keys.contains(it) }
                for (key in stale) {
                    (credentials.loaders.value[key] as? ImageSource)?.let { it.job.cancel(null) }
                }
                // Removes all stale keys in one atomic update, so a concurrent change to other
                // entries is not lost.
                credentials.loaders.update { it - stale.toSet() }
            }

            1 -> (captured as SettingsToggleListener).onEvent(target as ShapeSpec, value as ToggleEvent)
            2 -> {
                // A value that is already an x8.h_2 is forwarded unchanged; any other value is set
                // as c on a new builder and built first.
                val request = value as? x8.h_2 ?: x8.d_2(target as Context).also { it.c = value }.a()
                (captured as FlowCollector<Any?>).emit(request)
            }

            3 -> {
                val pair = value as Pair<*, *>
                val info = pair.first as WindowInfo
                val feature = pair.second as DisplayFeature
                val bounds: Rect = feature.bounds
                // Copies the feature's integer bounds into floats; the third argument is always
                // false here.
                val geometry = FeatureGeometry(
                    feature.type,
                    feature.isSeparating,
                    false,
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.bottom.toFloat(),
                )
                (captured as p3.D0_2).value = WindowLayoutState(target as WindowHost, info, geometry)
            }
            4 -> b7.x0_2.b(captured as b7.x0_2, target as app.isolate.I_2, value as b7.w_2)
            5 -> {
                val data = value as app.isolate.U_2
                // Logs only when the Paging tag allows verbose output, so the string is not built
                // otherwise.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $data", null)
                }
                val presenter = captured as c7.b_2
                // Runs the handler in the presenter's own context and suspends until it finishes,
                // so the next value is not handled before this one completes.
                withContext(presenter.a, app.isolate.R0_2(data, presenter, target as app.isolate.L0_2, null))
            }
            // The value itself produces what is emitted, using target as the function it is given.
            6 -> (captured as FlowCollector<Any?>).emit((value as app.isolate.U_2).a(target as suspend (Any?) -> Any?))
            7 -> (captured as FlowCollector<Any?>).emit(Pair(value as Boolean, target as AudioConfig))

            8 -> {
                val source = target as AudioConfigSource
                (captured as FlowCollector<Any?>).emit(Pair(source, source.current()))
            }
            9 -> {
                // Kind 9 keeps the first matching value: for predicate "> 3" over 1, 5, 7 it
                // stores 5, and the thrown AbortFlowException stops the upstream flow before 7
                // arrives.
                if ((captured as suspend (Any?) -> Boolean)(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            10 -> {
                // Kind 10 folds values with target; the accumulator must start as the NULL
                // sentinel, so for 1, 2, 3 under addition it holds 1, then 3, then 6.
                val accumulator = captured as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // The first value only seeds the accumulator.
                accumulator.element = if (current !== NULL) {
                    (target as suspend (Any?, Any?) -> Any?)(current, value)
                } else {
                    value
                }
            }
            11 -> {
                (target as suspend (Any?) -> Unit)(value)
                (captured as FlowCollector<Any?>).emit(value)
            }
            // Kind 12 treats each value as a number of subscribers or similar count and hands it
            // to onCount.
            12 -> onCount((value as Number).toInt())
            13 -> {
                val verifier = target as AgeVerifier
                val birthDate = verifier.birthDate(value as UserProfile)
                // A profile without a birth date is NOT_VERIFIED; otherwise an age of 18 or more
                // is OVER_AGE and anything below is UNDER_AGE.
                val status = if (birthDate == null) {
                    AgeStatus.NOT_VERIFIED
                } else if (verifier.ageCheck.isAtLeast(18, birthDate)) {
                    AgeStatus.OVER_AGE
                } else {
                    AgeStatus.UNDER_AGE
                }
                (captured as FlowCollector<Any?>).emit(status)
            }
            14 -> {
                val viewModel = target as VoiceChatViewModel
                // Only the first transcript entry counts; an empty list emits nothing and leaves
                // the speaker unchanged.
                val first = (value as List<TranscriptEntry>).firstOrNull()
                val collector = captured as FlowCollector<Any?>
                if (first != null) {
                    val speaker = if (viewModel.isUserTurn(first)) Speaker.User else Speaker.Agent
                    // The speaker is set in uiState before the entry is emitted, so collectors of
                    // both see them in that order.
                    viewModel.uiState.update { it.copy(speaker = speaker) }
                    collector.emit(first)
                }
            }
            15 -> {
                val pair = value as Pair<*, *>
                val settings = target as AudioTrackSettings
                // A LinkedHashSet keeps the features in the order added: echo cancellation, noise
                // suppression, auto gain control, then enhanced noise cancellation.
                val features: MutableSet<Ag.O2_2> = LinkedHashSet()
                val processing = settings.processing
                if (processing.echoCancellation) {
                    features.add(Ag.O2_2.TF_ECHO_CANCELLATION)
                }
                if (processing.noiseSuppression) {
                    features.add(Ag.O2_2.TF_NOISE_SUPPRESSION)
                }
                if (processing.autoGainControl) {
                    features.add(Ag.O2_2.TF_AUTO_GAIN_CONTROL)
                }
                val noiseFilter = pair.first
                if (noiseFilter != null && noiseFilter !is String) {
                    // A noise filter value that is not a string throws; a string value goes on to
                    // the enhanced noise cancellation check below.
                    throw ClassCastException()
                }
                // Enhanced noise cancellation is added only when the second flag is false and the
                // filter name matches exactly; a null filter or a true flag leaves it out.
                if (!(pair.second as Boolean) && noiseFilter == "krisp_noise_cancellation") {
                    features.add(Ag.O2_2.TF_ENHANCED_NOISE_CANCELLATION)
                }
                (captured as FlowCollector<Any?>).emit(features)
            }

            16 -> {
                // Offsets arrive packed in a Long; the check below masks the sign bits of both
                // halves and reads the low 32 bits of each offset as a Float.
                val targetOffset = (value as H3.e_2).a
                val animatable = captured as A2.e_2
                // Animate only when both offsets are specified and the vertical position changed; otherwise jump.
                if (((animatable.d() as H3.e_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (targetOffset and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as H3.e_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((targetOffset and 0xffffffffL).toInt())
                ) {
                    (target as CoroutineScope).launch(block = i3.h0_2(animatable, targetOffset, null))
                } else {
                    // Sets the value directly with no animation, covering the case where either
                    // offset is unspecified or the compared coordinate is unchanged.
                    animatable.f(H3.e_2(targetOffset))
                }
            }
            // Kind 17 maps each value with target and forwards the result.
            17 -> (captured as FlowCollector<Any?>).emit((target as (Any?) -> Any?)(value))
            18 -> {
                // Forwards a status only when its active flag equals target; other statuses are
                // dropped.
                if ((value as SessionStatus).active == target as Boolean?) {
                    (captured as FlowCollector<Any?>).emit(value)
                }
            }

            19 -> {
                val mapper = target as FeedUiMapper
                // Each feed result becomes exactly one UI state, so the downstream collector
                // always receives one emission per value.
                val state = when (val result = value as FeedResult) {
                    is FeedLoading -> FeedLoadingUi
                    is FeedEmpty -> FeedEmptyUi
                    is FeedFailed -> FeedErrorUi
                    is FeedLoaded -> {
                        val featured = result.featured
                        // More items are signalled whenever a cursor exists, and the featured item
                        // is shown only when it exists and showFeatured is true.
                        FeedContentUi(
                            StableList(result.entries.map { mapper.toUi(result, it) }),
                            result.cursor != null,
                            if (featured != null) mapper.toUi(result, featured) else null,
                            featured != null && result.showFeatured,
                            null,
                        )
                    }
                }
                (captured as FlowCollector<Any?>).emit(state)
            }
            20 -> (captured as FlowCollector<Any?>).emit((target as ModelOptionMapper).toOption(value as ModelConfig))
            21 -> {
                // Kind 21 tracks interactions still in progress in the shared list: a d_2 is
                // added, an e_2 removes the interaction it refers to, and other kinds only recheck
                // the flag.
                val interaction = value as I2.k_2
                val active = captured as ArrayList<Any?>
                if (interaction is I2.d_2) {
                    active.add(interaction)
                } else if (interaction is I2.e_2) {
                    active.remove(interaction.a)
                }
                val hasActive = active.isNotEmpty()
                val node = target as l3.o2_2
                // The node is updated and k1 is called only when the flag changes, not on every
                // interaction.
                if (hasActive != node.R0) {
                    node.R0 = hasActive
                    node.k1()
                }
            }
            22 -> {
                // Kind 22 counts open interactions: o_2 adds one, p or n_2 removes one, so two
                // starts and one end leave a count of 1 and the flag true.
                val interaction = value as I2.k_2
                val count = captured as Ref.IntRef
                if (interaction is I2.o_2) {
                    count.element++
                } else if (interaction is I2.p) {
                    count.element--
                } else if (interaction is I2.n_2) {
                    count.element--
                }
                val active = count.element > 0
                val node = target as l3.f5_2
                // As in kind 21, b4.f_2.n runs only on a change of the flag.
                if (node.N0 != active) {
                    node.N0 = active
                    b4.f_2.n(node)
                }
            }

            23 -> {
                val mapper = target as HistoryUiMapper
                val state = when (val result = value as HistoryResult) {
                    is HistoryLoading -> HistoryLoadingUi
                    is HistoryEmpty -> HistoryEmptyUi
                    is HistoryLoaded -> {
                        // A LinkedHashMap groups entries by source id while keeping the order in
                        // which each section first appears.
                        val groups = LinkedHashMap<SectionId, MutableList<HistoryEntry>>()
                        for (entry in result.entries) {
                            groups.getOrPut(SectionId(entry.source.id)) { ArrayList() }.add(entry)
                        }
                        val items = ArrayList<Any?>()
                        for ((section, sectionEntries) in groups) {
                            // The header takes its subtitle and date from the section's first
                            // entry; a missing subtitle or date becomes an empty string.
                            val subtitle = sectionEntries.first().subtitle ?: ""
                            val date = sectionEntries.first().date
                            val formatted = if (date != null) mapper.dateFormatter.format(date) else null
                            val header = HistoryHeader(section.value, subtitle, formatted ?: "")
                            // Entries add no rows beyond the section header.
                            val rows = ArrayList<Any?>()
                            items.addAll(rows + listOf(header))
                        }
                        HistoryContentUi(StableList(items), null)
                    }
                }
                (captured as FlowCollector<Any?>).emit(state)
            }
            24 -> {
                // Failures pass through unchanged; a Success chunk becomes one event, and a chunk
                // that yields none is dropped instead of emitted.
                val mapped = when (val outcome = value as Outcome) {
                    is Failure -> outcome
                    is Success -> {
                        val chunk = outcome.value as CreateConversationAndRespondResponseChunk
                        val conversation = chunk.conversation
                        // A created conversation wins over any response; within a response, a
                        // model response wins over video progress.
                        val event = if (conversation != null) {
                            ConversationCreatedResponse(conversation.conversation_id)
                        } else {
                            val response = chunk.response
                            if (response != null) {
                                if (response.model_response != null) {
                                    ModelResponseStarted
                                } else {
                                    val video = response.streaming_video_generation_response
                                    if (video != null) {
                                        if (video.moderated == true) {
                                            VideoModerated
                                        } else {
                                            val videoUrl = video.video_url
                                            val progress = video.progress
                                            // Progress is truncated to an Int and scaled to a
                                            // fraction, so 42 becomes 0.42 and a missing value
                                            // becomes 0.
                                            val fraction = if (progress != null) progress.toInt() / 100.0f else 0.0f
                                            // A known video URL produces the full progress event
                                            // with audio links; without it only the progress
                                            // fields are sent.
                                            if (videoUrl != null) {
                                                VideoGenerationFullProgress(
                                                    videoUrl,
                                                    video.audio_urls,
                                                    fraction,
                                                    video.video_id,
                                                    video.model_name,
                                                    video.mode,
                                                )
                                            } else {
                                                VideoGenerationProgress(video.mode, fraction, video.video_id, video.model_name)
                                            }
                                        }
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                        }
                        if (event != null) Success(event) else null
                    }
                }
                if (mapped != null) {
                    (captured as FlowCollector<Any?>).emit(mapped)
                }
            }
            else -> onCount((value as Number).toInt())
        }
    }

    /**
     * Interprets a count two ways: kind 12 starts sharing, while every other kind that reaches
     * here adjusts scrolling.
     */
    suspend fun onCount(count: Int) {
        when (kind) {
            12 -> {
                // Sends START once, on the first positive count; later counts, including a drop
                // back to zero, send nothing from here.
                if (count > 0) {
                    val started = captured as Ref.BooleanRef
                    if (!started.element) {
                        started.element = true
                        (target as FlowCollector<SharingCommand>).emit(SharingCommand.START)
                    }
                }
            }
            else -> {
                // The threshold is three quarters of the count, truncated: a count of 20 gives 15,
                // and a count of 3 gives 2.
                val threshold = (count * 0.75f).toInt()
                val scrollState = captured as C2.W0_2
                // Acts only when the threshold is ahead of the current position, never scrolling
                // back.
                if (threshold > scrollState.a.f()) {
                    val position = scrollState.a
                    // The distance is taken before the animated call so target.g receives the gap
                    // as it was when this count arrived.
                    val needed = threshold - position.f()
                    va.a_2.n(scrollState, threshold - position.f(), A2.f_2.p(600, 0, A2.G_2.c, 2))
                    (target as p3.q0_2).g(needed)
                }
            }
        }
    }
}
