/*
 * Loads the post named by the settings' postId and seeds two shared states from it: the URL-keyed
 * video generation map, and imageUploadState with an ImageWithPrompt built from the post. A failed
 * fetch returns before either state is touched.
 */
package app.imagerepo

import app.media.item.ImageItem
import app.media.post.ImageWithPrompt
import app.media.post.PostNavArgs
import app.result.valueOrNull

class ImageUpdateLambda(
    private val repository: VideoGenerationViewModel
) {
    suspend operator fun invoke() {
        val postId = (repository.settings as PostNavArgs).postId
        val image = repository.postRepository.fetchPost(postId).valueOrNull() ?: return
        val url = image.imageUrl
        val videoGens = image.videoGens
        val flow = repository.videoGenerationRepository.stateFlow
        // Compare-and-set loop that retries on a fresh snapshot if another writer changed the map
        // between read and write, so entries for other URLs are kept.
        while (true) {
            val current = flow.value
            val map = current.toMutableMap()
            map[url] = videoGens
            if (flow.compareAndSet(current, map)) break
        }
        val id = image.id
        val url2 = image.imageUrl
        val imageItem = ImageItem(remoteImageUrl = url2, id = id)
        val title = image.title
        val caption = image.caption
        val visibility = image.liked
        // The caption is passed as both the second and third arguments, and the post's liked flag
        // goes in as visibility.
        val imageWithPrompt = ImageWithPrompt(
            imageItem,
            caption,
            caption,
            visibility,
            id,
            title,
        )
        val state = repository.imageUploadState
        // Written last, so observers see the image only after its generations are already in the
        // map.
        state.value = imageWithPrompt
    }
}
