/*
 * Uploads attachments in background coroutines and publishes each one's progress, metadata or
 * error through a StateFlow of InputState. uploadFile launches a job that adds an uploading entry
 * for the URI, calls the processor, and then swaps that URI's entries for a finished copy. The
 * jobs go into a synchronized list that awaitUploads and cancelAllJobs share. awaitUploads returns
 * the requested attachments that finished with metadata, joining outstanding jobs first unless all
 * are already done, and then empties the state.
 */
package app.capture

import android.content.Context
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.result.Failure
import app.result.Success
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.size.Size
import fileupload.ImageProcessor
import grok.model.LocalContentUri
import pellevo.FileMetadata
import melbedor.UploadedFileSourceType
import java.net.URLDecoder
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logging.LoggedException
import logging.Logger
import tracking.trackWithProperties

/**
 * Handles attachment uploads and tracks their state.
 */
class AttachmentUploader(
    private val context: Context,
    private val client: ImageLoader,
    private val fileRepository: ImageProcessor,
    private val analytics: Analytics,
    dispatcher: CoroutineDispatcher,
    coroutineScope: CoroutineScope
) {
    /**
     * Uploads run on the given dispatcher, launched in the caller's scope.
     */
    private val scope = coroutineScope + dispatcher
    /**
     * Public and mutable: every upload job adds and later replaces its own entries, and
     * awaitUploads overwrites the whole set with an empty one.
     */
    val state = MutableStateFlow(InputState(emptySet()))
    /**
     * Iterating a synchronized list must hold its lock, so every traversal and bulk change below
     * synchronizes on jobs.
     */
    private val jobs = Collections.synchronizedList(mutableListOf<Job>())

    /**
     * Read once on first use and applied as both width and height of the image request made after
     * a successful upload.
     */
    private val maxMaxImageSize by lazy {
        app.BuildConfig.MAX_IMAGE_SIZE_UPLOADED
    }

    /**
     * Cancels without removing, so cancelled jobs stay listed until an awaitUploads call joins and
     * removes them.
     */
    fun cancelAllJobs() {
        synchronized(jobs) {
            jobs.forEach { it.cancel() }
        }
    }

    /**
     * Keeps only finished, successful uploads: the URI was requested, the entry is no longer
     * uploading and it carries metadata. Failed uploads have null metadata and are dropped.
     */
    private fun filterPendingUploads(
        attachmentUris: Set<LocalContentUri>,
        attachments: Set<Attachment>
    ): List<Attachment> {
        return attachments.filter { attachment ->
            attachmentUris.contains(LocalContentUri(attachment.uri)) &&
                    !attachment.isUploading &&
                    attachment.fileMetadata != null
        }
    }

    suspend fun awaitUploads(attachmentUris: Set<LocalContentUri>): List<Attachment> {
        Logger.d("InputController") { "Entering onAllUploadsComplete with fileAttachments: $attachmentUris" }

        if (attachmentUris.isEmpty()) return emptyList()

        var pendingUploads = filterPendingUploads(attachmentUris, state.value.attachmentState.toSet())
        // Fast path that joins nothing. For example, requesting {a, b} with a done and b still
        // uploading gives 1 of 2, so the jobs are awaited.
        if (pendingUploads.size == attachmentUris.size) {
            state.value = state.value.copy(attachmentState = emptySet())
            return pendingUploads
        }

        // Wait for all uploads to complete
        Logger.d("InputController") { "Waiting for remaining uploads to complete" }

        // The list is copied under the lock so that join can suspend without holding it, and jobs
        // registered after this point are not awaited.
        val currentJobs = synchronized(jobs) { jobs.toList() }
        currentJobs.forEach { it.join() }

        // Removes only the joined jobs, so any job added meanwhile stays.
        synchronized(jobs) { jobs.removeAll(currentJobs) }

        // Can be shorter than attachmentUris when uploads failed, and the reset below drops every
        // entry, requested or not.
        pendingUploads = filterPendingUploads(attachmentUris, state.value.attachmentState.toSet())
        // Reset state after upload completion
        state.value = state.value.copy(attachmentState = emptySet())

        return pendingUploads
    }

    fun uploadFile(uri: String) {
        analytics.track(AnalyticsEvent.FILE_UPLOAD_STARTED)

        val job = scope.launch {
            Logger.d("InputController") { "Starting upload for URI: " + LocalContentUri(uri) }

            // Add attachment to state while uploading. Uploads run side by side, so the state is
            // updated atomically.
            state.update { InputState(attachmentState = it.attachmentState + Attachment(uri, null, true, null)) }

            Logger.d("InputController") { "Uploading attachment: " + LocalContentUri(uri) }

            // Only OutOfMemoryError and IllegalArgumentException are turned into a Failure here.
            val response = try {
                // Upload file
                fileRepository.uploadFile(UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE, uri, false)

            } catch (e: OutOfMemoryError) {
                Failure("Out of memory error", e)
            } catch (e: IllegalArgumentException) {
                Failure("File too large or not supported", e)
            }

            Logger.d("InputController") { "Uploading attachment result: $response" }

            val updatedAttachments = mutableListOf<Attachment>()
            // Only this URI's entries are rebuilt from this read and merged back below.
            val attachmentsInState = state.value.attachmentState

            attachmentsInState.forEach {
                val newAttachment = if (it.uri == uri) {
                    when (response) {
                        is Success -> {
                            val request = ImageRequest.Builder(context)
                                .data(uri)
                                .size(Size(maxMaxImageSize, maxMaxImageSize))
                                .build()

                            // Queued on the image loader without waiting, so the job carries on at
                            // once.
                            client.enqueue(request)

                            Logger.d("InputController") { "Upload successful for URI: " + LocalContentUri(uri) + ", metadata: " + response.value }

                            it.copy(fileMetadata = response.value, isUploading = false, error = null)
                        }

                        is Failure -> {
                            // Takes the throwable's message first, then the failure's own message,
                            // then an empty string.
                            val errorMsg= (response.throwable.message
                                ?: response.message ?: "")

                            // The message is URL-decoded before analytics. A malformed percent
                            // sequence leaves the message undecoded.
                            val error = try {
                                // Also turns '+' into a space, so 'too%20large' becomes 'too
                                // large'.
                                URLDecoder.decode(errorMsg, "UTF-8")
                            } catch (e: IllegalArgumentException) {
                                errorMsg
                            }

                            analytics.trackWithProperties(AnalyticsEvent.FILE_UPLOAD_ERROR, "error" to error)

                            val errorMessage =
                                "Failed to upload attachment: ${LocalContentUri(uri)}"

                            Logger.e("InputController", LoggedException(Logger.format("InputController", errorMessage), response.throwable)) { errorMessage }

                            it.copy(fileMetadata = null, isUploading = false, error = response.throwable)
                        }
                    }
                } else it
                updatedAttachments.add(newAttachment)
            }

            // Only this upload's entries are replaced in the current state, so an entry another job
            // added after the read above is kept.
            val replaced = updatedAttachments.filter { it.uri == uri }
            state.update { current -> InputState(attachmentState = current.attachmentState.filter { it.uri != uri }.toSet() + replaced) }

            Logger.d("InputController") { "Updated state after upload for URI: " + LocalContentUri(uri) + ", new state: " + state.value }
        }

        // Registered after launch so that awaitUploads and cancelAllJobs can reach it.
        synchronized(jobs) { jobs.add(job) }
    }
}
