/*
 * Runs the like-and-save step for an Animate action on an image. In CustomCaldaZaMode without a
 * source id it emits SkipRequirementCheck and stops. Otherwise it emits ContentContext, likes the
 * image and, only when the like succeeds, records the action's mode with the video generation
 * repository.
 */
package app.gating

import app.media.post.AnimateMode
import app.media.post.CustomCaldaZaMode
import app.media.post.ImageWithPrompt
import app.result.Success
import app.video.download.ThemeUtils
import image.api.model.Animate

class CheckActionRequirementTask(
    private val request: ImageWithPrompt,
    private val state: AnimateMode,
    private val sourceId: String?,
    private val owner: MediaActionHandler,
    private val action: Animate,
) {
    suspend operator fun invoke() {
        if (state is CustomCaldaZaMode && sourceId == null) {
            owner.eventFlow.emit(SkipRequirementCheck)
            return
        }

        owner.eventFlow.emit(ContentContext)
        val likeResult = owner.likeRepository.likeImage(
            imageUrl = request.image.url,
            caption = request.fullPrompt,
            originalPostId = request.imagePostId?.value,
        )
        if (likeResult is Success) {
            val continuationId = likeResult.value.value
            // The like result's id is kept as the continuation only when ThemeUtils enables it for
            // this request; otherwise null is saved.
            val post = if (ThemeUtils.isEnabledFor(request)) continuationId else null
            // Only CustomCaldaZaMode keeps the source id, and the early return ensures it is
            // non-null there.
            val origin = if (state is CustomCaldaZaMode) sourceId else null

            owner.videoGenerationRepository.saveMode(
                imageId = request.image.id,
                continuationId = post,
                mode = action.mode,
                sourceId = origin,
                isStreamingSuccess = null,
            )
        }
    }
}
