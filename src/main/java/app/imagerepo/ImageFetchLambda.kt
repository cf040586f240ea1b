/*
 * Picks a stream by kind and forwards everything it emits to the given collector. Kind 0 re-emits
 * the repository's non-null uiState through selectContent, distinctUntilChanged and withLoading.
 * Any other kind follows one image, combining upload state, that image's video generations, like
 * states and local image status into a Quadruple per change.
 */
package app.imagerepo

import app.flow.selectContent
import app.loading.withLoading
import app.media.post.ImageWithPrompt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

class ImageFetchLambda(
    private val repository: VideoGenerationViewModel,
    val kind: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val flow = repository.uiState.filterNotNull()
                collector.emitAll(flow.selectContent().distinctUntilChanged().withLoading())
            }
            else -> {
                // On non-zero kinds the value must be an ImageWithPrompt; null or any other type
                // throws ClassCastException here.
                val imageUrl = (value as ImageWithPrompt).image.remoteImageUrl
                val images = repository.imageUploadState.filterNotNull()
                val videoGens = repository.videoGenerationRepository.observeVideoGens(imageUrl)
                // combine waits until all four flows have emitted once, then re-emits whenever any
                // of them changes.
                collector.emitAll(
                    combine(
                        images,
                        videoGens,
                        repository.api.likeStates,
                        repository.localImageStatus,
                        StateTupleFactory::fromInputs,
                    )
                )
            }
        }
    }
}
