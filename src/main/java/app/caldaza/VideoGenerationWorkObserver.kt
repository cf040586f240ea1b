/*
 * Turns WorkManager state snapshots for video generation work into CaldaZaUpdate values on the
 * updates flow. handleWorkInfo is the single entry point. ENQUEUED and RUNNING decode a JSON
 * progress payload into an in-progress item. SUCCEEDED decodes the final video from output data,
 * while FAILED and CANCELLED build an error from output keys. Terminal paths go through
 * handleSucceeded or reportFailure, which emit and drop the (imageUrl, uuid) entry from
 * pendingEntries before handleWorkInfo calls onDone; a success whose output cannot be decoded
 * becomes a failure and so also reaches updateEmitter.
 */
package app.caldaza

import androidx.work.WorkInfo
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import logging.Logger
import logging.LoggedException
import logging.LogLevel
import grok.model.GrokConversationId
import image.api.model.FailedVideoState
import image.api.model.InProgressVideoState
import image.api.model.VideoGenerationErrorType
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationItem
import video.gen.work.CaldaZaWorkProgress
import video.gen.work.VideoGenerationError
import workmanager.WorkManagerWrapper

/**
 * Turns the states of the video generation work into updates of the repository: progress, the generated video or
 * the failure, which also goes to [updateEmitter].
 */
public class VideoGenerationWorkObserver(
    val service: CaldaZaChatRepository,
    val workManager: WorkManagerWrapper,
    val parentCoroutineScope: CoroutineScope,
    val parentCoroutineDispatcher: CoroutineDispatcher,
    private val updateEmitter: suspend (VideoGenerationError) -> Unit
) {
    private companion object

    /**
     * Receives every state that handleWorkInfo produces, wrapped with its image url and work uuid
     * so collectors can tell concurrent jobs apart.
     */
    val updates: MutableSharedFlow<CaldaZaUpdate> =
        MutableSharedFlow()

    /**
     * Keyed by (imageUrl, uuid), so the same work uuid under another image is tracked
     * separately; LinkedHashMap keeps insertion order and is not synchronized.
     */
    val pendingEntries: LinkedHashMap<
        Pair<
                String, String
                >,
        GrokConversationId
    > =
        LinkedHashMap()

    val pendingWork: LinkedHashMap<
        String,
        Job
    > =
        LinkedHashMap()

    /**
     * Call once per observed WorkInfo for the work identified by uuid. customPrompt is copied only
     * into in-progress states; success and failure states are built without it. onDone is called
     * only on terminal states, after the state has been emitted and the pending entry handled, and
     * never for ENQUEUED, RUNNING or unexpected states.
     */
    suspend fun handleWorkInfo(
        workInfo: WorkInfo,
        uuid: String,
        imageUrl: String,
        customPrompt: String?,
        onDone: suspend () -> Unit
    ) {
        // Sinks are filtered by their minimum level first, so a sink set above Debug never
        // receives this message.
        val debugWriters =
            Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
        val handlingMessage =
            "Handling work state ${workInfo.state} for $imageUrl, workUuid=$uuid"
        for (writer in debugWriters) {
            writer.debug(
                "VideoGenerationWorkObserver",
                handlingMessage,
                null
            )
        }
        when (workInfo.state) {
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> {
                // The "progress" key holds a JSON CaldaZaWorkProgress; a missing key and a payload
                // that fails to decode both give null here, and a state is still emitted with
                // defaults below.
                val progress =
                    workInfo
                        .progress
                        .getString(
                            "progress"
                        )
                        ?.let { jsonString ->
                            try {
                                Json
                                    .decodeFromString(
                                        CaldaZaWorkProgress.serializer(),
                                        jsonString
                                    )
                            } catch (e
                                : SerializationException
                            ) {
                                // A SerializationException is logged at Error level to each
                                // qualifying sink and swallowed, so one malformed progress payload
                                // does not stop observation of later states.
                                val message = "Failed to decode: $jsonString"
                                val exception =
                                    LoggedException(
                                        Logger.format("VideoGenerationWorker", message),
                                        e
                                    )
                                for (writer in Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }) {
                                    writer.error(
                                        "VideoGenerationWorker",
                                        exception,
                                        message
                                    )
                                }
                                null
                            }
                        }
                // With no decodable progress the item shows 0f and videoId and conversationId stay
                // null; for example, an ENQUEUED work that has reported nothing yet emits progress
                // 0f.
                val progressValue =
                    progress
                        ?.progress
                        ?: 0f
                val videoId =
                    progress
                        ?.videoId
                val conversationId =
                    progress
                        ?.conversationId
                val inProgressState =
                    InProgressVideoState(
                        uuid = uuid,
                        progress = progressValue,
                        imageUrl = imageUrl,
                        customPrompt = customPrompt,
                        videoId = videoId,
                        conversationId = conversationId?.let { GrokConversationId(it) }
                    )
                // Only a non-null conversation id replaces the pending entry for this
                // (imageUrl, uuid) pair; updates without one keep the last recorded conversation.
                progress
                    ?.conversationId
                    ?.let { id ->
                        pendingEntries[
                            Pair(
                                imageUrl,
                                uuid
                            )
                        ] = GrokConversationId(
                            id
                        )
                    }
                emitState(
                    imageUrl,
                    uuid,
                    inProgressState
                )
            }
            WorkInfo.State.SUCCEEDED -> {
                // handleSucceeded reports its own failure when the output is missing or
                // unreadable, so onDone is reached on both outcomes.
                handleSucceeded(
                    imageUrl,
                    uuid,
                    workInfo
                )
                onDone()
            }
            // CANCELLED is treated exactly like FAILED; if neither output key is set, the result
            // is OTHER with a null message.
            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                val errorTypeStr =
                    workInfo
                        .outputData
                        .getString(
                            "error"
                        )
                // May be null; it passes unchanged into VideoGenerationError and then becomes the
                // message of the Exception in the failed state.
                val errorMessage =
                    workInfo
                        .outputData
                        .getString(
                            "error_message"
                        )
                // Falls back to VideoGenerationErrorType.OTHER both when "error" is absent and when it names no
                // enum constant, so a new or misspelled error type from the worker never throws
                // here.
                val errorType =
                    errorTypeStr
                        ?.let {
                            try {
                                // valueOf is case-sensitive, so a lowercase spelling of an
                                // existing constant also falls back to OTHER.
                                VideoGenerationErrorType.valueOf(
                                    it
                                )
                            } catch (_: IllegalArgumentException) {
                                VideoGenerationErrorType.OTHER
                            }
                        }
                        ?: VideoGenerationErrorType.OTHER
                reportFailure(
                    imageUrl,
                    uuid,
                    VideoGenerationError(
                        errorType,
                        errorMessage
                    )
                )
                // Reached only if reportFailure returns normally; an exception thrown by
                // updateEmitter propagates out of handleWorkInfo and skips onDone.
                onDone()
            }
            else -> {
                // Any other state only produces a warning and emits nothing to updates.
                val warnWriters =
                    Logger.sinks.values.filter { it.minLevel <= LogLevel.Warn }
                val unexpectedMessage =
                    "Unexpected work state ${workInfo.state} for $imageUrl"
                for (writer in warnWriters) {
                    writer.warn(
                        "VideoGenerationWorkObserver",
                        unexpectedMessage,
                        null
                    )
                }
            }
        }
    }

    /**
     * updates is a MutableSharedFlow with no replay or buffer, so emit suspends until every current
     * collector receives the value and is dropped when none are subscribed.
     */
    private suspend fun emitState(
        imageUrl: String,
        uuid: String,
        state: VideoGenerationItem
    ) {
        updates.emit(
            CaldaZaUpdate(
                imageUrl = imageUrl,
                uuid = uuid,
                state = state
            )
        )
    }

    /**
     * The order matters: subscribers see the failed state before the emitter runs, and the
     * pending entry is removed last, so an emitter that throws leaves the entry in place.
     */
    private suspend fun reportFailure(
        imageUrl: String,
        uuid: String,
        error: VideoGenerationError
    ) {
        // The failed state carries a plain Exception holding only the message text, so the error
        // type reaches updateEmitter but not collectors of updates.
        emitState(
            imageUrl,
            uuid,
            FailedVideoState(
                error = Exception(
                    error.message
                )
            )
        )
        updateEmitter.invoke(
            error
        )
        pendingEntries.remove(
            Pair(
                imageUrl,
                uuid
            )
        )
    }

    /**
     * Emits the decoded SuccessVideoState and clears the pending entry, or turns a missing or
     * undecodable "output_state" into an OTHER failure. An undecodable payload is logged twice:
     * once in the decode catch and once in the null branch.
     */
    private suspend fun handleSucceeded(
        imageUrl: String,
        uuid: String,
        workInfo: WorkInfo
    ) {
        // "output_state" must be a JSON SuccessVideoState, and the decoded object is emitted as it
        // is, so collectors see exactly what the worker serialized.
        val outputState =
            workInfo
                .outputData
                .getString(
                    "output_state"
                )
                ?.let { jsonString ->
                    try {
                        Json
                            .decodeFromString(
                                SuccessVideoState.serializer(),
                                jsonString
                            )
                    } catch (e: SerializationException
                    ) {
                        val message = "Failed to decode: $jsonString"
                        val exception =
                            LoggedException(
                                Logger.format("VideoGenerationWorker", message),
                                e
                            )
                        for (writer in Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }) {
                            writer.error(
                                "VideoGenerationWorker",
                                exception,
                                message
                            )
                        }
                        null
                    }
                }
        if (
            outputState
            ==
            null
        ) {
            val message =
                "Work succeeded but output state is missing for $imageUrl, uuid=$uuid"
            val exception =
                LoggedException(
                    Logger.format("VideoGenerationWorkObserver", message),
                    null
                )
            for (writer in Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }) {
                writer.error(
                    "VideoGenerationWorkObserver",
                    exception,
                    message
                )
            }
            // Collectors and updateEmitter get a generic message rather than the logged text, so
            // the image url and uuid stay in the logs only.
            reportFailure(
                imageUrl,
                uuid,
                VideoGenerationError(
                    type = VideoGenerationErrorType.OTHER,
                    message = "Something went wrong"
                )
            )
            // Returning here skips the success emit and the second remove, because reportFailure
            // has already removed the pending entry.
            return
        }

        emitState(
            imageUrl,
            uuid,
            outputState
        )
        // A success for which no conversation id was ever reported has no entry under this key;
        // remove then does nothing.
        pendingEntries.remove(
            Pair(
                imageUrl,
                uuid
            )
        )
    }
}
