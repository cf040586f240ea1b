/*
 * Turns each emission from the repository's flows into state changes, and kind decides how a value
 * is read. Kind 0 watches a generation's before/after pair, kind 1 folds the combined image,
 * generations, likes and status tuple into uiState, kind 2 runs the local image status steps, and
 * other kinds set the busy flag. Those steps chain through localImageStatus: Initial launches
 * uploadLocalImage, Uploaded stores the remote URL and launches a like, Liked stores the postId
 * and starts generation, and an active generation for this uuid then moves CaldaZaStarted to
 * Completed.
 */
package app.imagerepo

import app.like.MediaLikeStates
import app.logging.Log
import app.logging.LogLevel
import app.media.model.ActiveCaldaZa
import app.media.model.FinishedCaldaZa
import app.media.model.ImageStatus
import image.api.model.LocalImageStatusCompleted
import image.api.model.LocalImageStatusError
import image.api.model.LocalImageStatusInitial
import image.api.model.LocalImageStatusLiked
import image.api.model.LocalImageStatusUploaded
import image.api.model.LocalImageStatusCaldaZaStarted
import app.media.model.QueuedCaldaZa
import app.media.model.CaldaZa
import app.media.model.VideoGens
import app.media.post.ImageWithPrompt
import app.media.post.TemplateSource
import app.navigation.getLocalVcOrDefault
import app.util.Quadruple
import app.util.ValuePair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateCollector(
    private val repository: VideoGenerationViewModel,
    val kind: Int,
) : FlowCollector<Any?> {

    // kind selects which of the repository's flows this collector consumes
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a (previous, current) pair; the transition out of ActiveCaldaZa
                // marks the generation finished.
                val pair = value as ValuePair<*, *>
                // Either side may be null; a null current still counts as leaving ActiveCaldaZa.
                val previous = pair.first as CaldaZa?
                val current = pair.second as CaldaZa?
                if (previous is ActiveCaldaZa && current !is ActiveCaldaZa) {
                    repository.onCaldaZaFinished(previous.id)
                }
            }
            1 -> {
                // Positions match StateTupleFactory.fromInputs: image, generations, like states,
                // status.
                val inputs = value as Quadruple<*, *, *, *>
                val image = inputs.first as ImageWithPrompt
                val videoGens = inputs.second as VideoGens
                val likeStates = inputs.third as MediaLikeStates
                val status = inputs.fourth as ImageStatus?
                val uuid = repository.uuid
                // Takes the first generation whose id equals the repository uuid; queued and null
                // entries have no id and never match, so match stays null when none qualifies.
                val match = videoGens.items.firstOrNull { gen ->
                    val id = when (gen) {
                        is FinishedCaldaZa -> gen.id
                        is ActiveCaldaZa -> gen.id
                        is QueuedCaldaZa, null -> null
                    }
                    id == uuid
                }
                // An active gen for this uuid while the status is still CaldaZaStarted moves the
                // local status to Completed.
                if (match is ActiveCaldaZa && status is LocalImageStatusCaldaZaStarted) {
                    repository.localImageStatus.update { LocalImageStatusCompleted }
                }
                // uiState is rebuilt on every tuple, whether or not the status changed above;
                // update reruns buildUiState if uiState changes concurrently.
                val likeState = likeStates.stateFor(image.postId, image.image.remoteImageUrl, image.isLiked)
                repository.uiState.update { state ->
                    repository.buildUiState(state, image, likeState, videoGens, status)
                }
            }
            2 -> handleImageEvent(value as ImageStatus?)
            else -> {
                // Any non-zero kind other than 1 or 2 reads a Boolean, and a null uiState stays
                // null because copy only runs on a present state.
                val busy = value as Boolean
                repository.uiState.update { it?.copy(isBusy = busy) }
            }
        }
    }

    suspend fun handleImageEvent(event: ImageStatus?) {
        // Every event is logged at debug level before dispatch, null included.
        val message = "Local image status: $event"
        for (sink in ArrayList(Log.loggers.values)) {
            // Sinks whose minimum level is above Debug are skipped.
            if (sink.minLevel() > LogLevel.Debug) continue
            sink.debug("MainImageRepository", message, null)
        }
        if (event is LocalImageStatusInitial) {
            val uri = event.localImageUri
            // The upload runs in a new coroutine on the repository scope and dispatcher, so this
            // returns without waiting for it.
            repository.scope.launch(repository.dispatcher) {
                repository.uploadLocalImage(uri)
            }
            return
        }
        if (event is LocalImageStatusUploaded) {
            val flow = repository.imageUploadState
            // CAS loop that swaps only the remote URL into the current image; a null state stays
            // null.
            while (true) {
                val current = flow.value
                val next = current?.copy(image = current.image.copy(remoteImageUrl = event.remoteImageUrl))
                if (flow.compareAndSet(current, next)) break
            }
            val url = event.remoteImageUrl
            // Falls back to an empty prompt when there is no local value or no fullPrompt.
            val prompt = getLocalVcOrDefault(repository.settings)?.fullPrompt ?: ""
            repository.scope.launch(repository.dispatcher) {
                LikeImageLambda(repository, url, prompt).invoke()
            }
            return
        }
        if (event is LocalImageStatusLiked) {
            val flow = repository.imageUploadState
            while (true) {
                val value = flow.value
                val updated = value?.copy(postId = event.postId)
                if (flow.compareAndSet(value, updated)) break
            }
            // The postId is stored even when video generation is not allowed; only the generation
            // start is skipped.
            if (!repository.canGenerateVideo()) return
            val source = repository.generationOptions?.source
            // templateId is set only for a TemplateSource, and source itself is null when
            // generationOptions is.
            val templateId = (source as? TemplateSource)?.templateId
            repository.videoGenerationRepository.startGeneration(
                event.imageUrl,
                event.postId,
                source,
                templateId,
                repository.uuid,
            )
            // This status lets kind 1 move to Completed once an active generation with this uuid
            // appears.
            repository.localImageStatus.update { LocalImageStatusCaldaZaStarted }
            return
        }
        // The remaining statuses, and null, need no action here.
        if (event == LocalImageStatusCaldaZaStarted
            || event == LocalImageStatusCompleted
            || event == LocalImageStatusError
            || event == null
        ) {
            return
        }
        // Any other ImageStatus subtype throws.
        throw NoWhenBranchMatchedException()
    }
}
