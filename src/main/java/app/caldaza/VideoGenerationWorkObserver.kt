package app.caldaza

import androidx.work.WorkInfo
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.LogRegistry
import logging.LoggedException
import logging.Severity
import grok.model.Redactor
import scope.WorkScope
import image.api.model.FailedVideoState
import image.api.model.InProgressVideoState
import videostate.PasskeyData
import image.api.model.SuccessVideoState
import videostate.VideoFailureEvent
import image.api.model.VideoGenerationItem
import video.gen.work.CaldaZaWorkProgress
import video.gen.work.VideoGenerationError

public class VideoGenerationWorkObserver(
    private val repository: ButtonActionSerializer,
    private val scope: WorkScope,
    private val api: ag.A_2,
    private val store: ag.x_2,
    private val notifier: suspend (VideoFailureEvent) -> Unit
) {
    private companion object

    private val events: MutableSharedFlow<LayoutNode> =
        MutableSharedFlow()

    /**
     * Keyed by (conversationId, uuid), so the same work uuid under another conversation is tracked
     * separately; LinkedHashMap keeps insertion order and is not synchronized.
     */
    private val pendingEntries: LinkedHashMap<
        Pair<
                String, String
                >,
        Redactor
    > =
        LinkedHashMap()

    private val pendingWork: LinkedHashMap<
        Pair<
                String, String
                >,
        Any
    > =
        LinkedHashMap()

    private suspend fun handleWorkInfo(
        workInfo: WorkInfo,
        uuid: String,
        conversationId: String,
        imageUrl: String,
        onDone: suspend () -> Unit
    ) {
        val debugWriters =
            LogRegistry.writers.values.filter { it.minSeverity <= Severity.Debug }
        val handlingMessage =
            "Handling work state ${workInfo.state} for $conversationId, workUuid=$uuid"
        for (writer in debugWriters) {
            writer.debug(
                "VideoGenerationWorkObserver",
                handlingMessage,
                null
            )
        }
        when (workInfo.state) {
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> {
                val progress =
                    workInfo
                        .progress
                        .getString(
                            "progress"
                        )
                        ?.let { jsonString ->
                            try {
                                // A progress payload that fails to decode is logged and treated as
                                // null, so the state still moves forward with progress 0f and the
                                // work uuid as the job name.
                                xg.c_2
                                    .d
                                    .a(
                                        jsonString,
                                        Ja.b_2.v(CaldaZaWorkProgress.serializer())
                                    )
                            } catch (e
                                : sg.g_2
                            ) {
                                val message = "Failed to decode: $jsonString"
                                val exception =
                                    LoggedException(
                                        LogRegistry.format("VideoGenerationWorker", message),
                                        e
                                    )
                                for (writer in LogRegistry.writers.values.filter { it.minSeverity <= Severity.Error }) {
                                    writer.error(
                                        "VideoGenerationWorker",
                                        exception,
                                        message
                                    )
                                }
                                null
                            }
                        }
                // Progress defaults to 0f while no progress string has been published yet, which
                // is normal for ENQUEUED work.
                val progressValue =
                    progress
                        ?.progress
                        ?: 0f
                val jobName =
                    progress
                        ?.jobName
                        ?: uuid
                val statusMessage =
                    progress
                        ?.statusMessage
                val inProgressState =
                    InProgressVideoState(
                        uuid = uuid,
                        progress = progressValue,
                        mediaId = conversationId,
                        mediaUrl = imageUrl,
                        jobName = jobName,
                        statusMessage = statusMessage
                    )
                // Only a non-null status message replaces the pending entry for this
                // (conversationId, uuid) pair; updates without one keep the last recorded message.
                progress
                    ?.statusMessage
                    ?.let { message ->
                        pendingEntries[
                            Pair(
                                conversationId,
                                uuid
                            )
                        ] = Redactor(
                            message
                        )
                    }
                // The in-progress state is emitted on every ENQUEUED or RUNNING update, so
                // repeated updates with the same progress emit again.
                emitState(
                    conversationId,
                    uuid,
                    inProgressState
                )
            }
            // onDone runs only after handleSucceeded returns, including the path where the output
            // state is missing and a failure is reported instead.
            WorkInfo.State.SUCCEEDED -> {
                handleSucceeded(
                    conversationId,
                    uuid,
                    workInfo
                )
                onDone()
            }
            // CANCELLED is reported the same way as FAILED, and its error type usually falls back
            // to OTHER when the output data has no "error" key.
            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                val errorTypeStr =
                    workInfo
                        .outputData
                        .getString(
                            "error"
                        )
                val errorMessage =
                    workInfo
                        .outputData
                        .getString(
                            "error_message"
                        )
                // Falls back to PasskeyData.OTHER both when "error" is absent and when it names no
                // enum constant, so a new or misspelled error type from the worker never throws
                // here.
                val errorType =
                    errorTypeStr
                        ?.let {
                            try {
                                PasskeyData.valueOf(
                                    it
                                )
                            } catch (_: IllegalArgumentException) {
                                PasskeyData.OTHER
                            }
                        }
                        ?: PasskeyData.OTHER
                reportFailure(
                    conversationId,
                    uuid,
                    VideoGenerationError(
                        errorType,
                        errorMessage
                    )
                )
                // onDone is not called for states in the else branch, so observation continues
                // past BLOCKED and other non-terminal states.
                onDone()
            }
            else -> {
                // Any other state only produces a warning and emits nothing to events.
                val warnWriters =
                    LogRegistry.writers.values.filter { it.minSeverity <= Severity.Warn }
                val unexpectedMessage =
                    "Unexpected work state ${workInfo.state} for $conversationId"
                for (writer in warnWriters) {
                    writer.warn(
                        "VideoGenerationWorkObserver",
                        null,
                        unexpectedMessage
                    )
                }
            }
        }
    }

    /**
     * events is a MutableSharedFlow with no replay or buffer, so emit suspends until every current
     * collector receives the value and is dropped when none are subscribed.
     */
    private suspend fun emitState(
        conversationId: String,
        uuid: String,
        state: VideoGenerationItem
    ) {
        events.emit(
            LayoutNode(
                mediaId = conversationId,
                uuid = uuid,
                state = state
            )
        )
    }

    /**
     * The order matters: subscribers see the failed state before the notifier runs, and the
     * pending entry is removed last, so a notifier that throws leaves the entry in place.
     */
    private suspend fun reportFailure(
        conversationId: String,
        uuid: String,
        error: VideoGenerationError
    ) {
        emitState(
            conversationId,
            uuid,
            FailedVideoState(
                error = Exception(
                    error.message
                )
            )
        )
        notifier.invoke(
            VideoFailureEvent(
                error.type
            )
        )
        pendingEntries.remove(
            Pair(
                conversationId,
                uuid
            )
        )
    }

    /**
     * Success requires a decodable "output_state" string; both a missing key and a decode failure
     * are turned into a generic OTHER failure.
     */
    private suspend fun handleSucceeded(
        conversationId: String,
        uuid: String,
        workInfo: WorkInfo
    ) {
        val outputState =
            workInfo
                .outputData
                .getString(
                    "output_state"
                )
                ?.let { jsonString ->
                    try {
                        xg.c_2
                            .d
                            .a(
                                jsonString,
                                Ja.b_2.v(SuccessVideoState.serializer())
                            )
                    } catch (e: sg.g_2
                    ) {
                        val message = "Failed to decode: $jsonString"
                        val exception =
                            LoggedException(
                                LogRegistry.format("VideoGenerationWorker", message),
                                e
                            )
                        for (writer in LogRegistry.writers.values.filter { it.minSeverity <= Severity.Error }) {
                            writer.error(
                                "VideoGenerationWorker",
                                exception,
                                message
                            )
                        }
                        null
                    }
                }
        // Reached on both a missing key and a decode error, so a decode error is logged twice,
        // once under each tag.
        if (
            outputState
            ==
            null
        ) {
            val message =
                "Work succeeded but output state is missing for $conversationId, uuid=$uuid"
            val exception =
                LoggedException(
                    LogRegistry.format("VideoGenerationWorkObserver", message),
                    null
                )
            for (writer in LogRegistry.writers.values.filter { it.minSeverity <= Severity.Error }) {
                writer.error(
                    "VideoGenerationWorkObserver",
                    exception,
                    message
                )
            }
            reportFailure(
                conversationId,
                uuid,
                VideoGenerationError(
                    type = PasskeyData.OTHER,
                    message = "Something went wrong"
                )
            )
            // The return skips the success emission; reportFailure has already removed the pending
            // entry.
            return
        }

        emitState(
            conversationId,
            uuid,
            outputState
        )
        // The pending entry is cleared only after the success state has been emitted.
        pendingEntries.remove(
            Pair(
                conversationId,
                uuid
            )
        )
    }
}
