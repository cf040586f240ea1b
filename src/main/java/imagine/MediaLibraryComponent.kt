package imagine

import analytics2.ImageAnalyticsLogger
import app.like.GrokMediaLikeRepository
import app.media.post.ImageWithPrompt
import app.media.post.PostId
import app.nordero.AgeVerificationSource
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import grok.model.GrokMedia
import image.api.model.LocalMediaEntry
import kotlin.coroutines.CoroutineContext
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The media library: the user's liked media, newest first; a tapped one opens in the image feed. */
@OptIn(ExperimentalTime::class)
class MediaLibraryComponent(
    componentContext: ComponentContext,
    likeRepository: GrokMediaLikeRepository,
    private val imagineLoggingHelper: ImageAnalyticsLogger,
    mainContext: CoroutineContext,
    val onBack: () -> Unit,
    private val openPost: (PostId) -> Unit,
) : ComponentContext by componentContext {
    val scope = coroutineScope(mainContext)

    val items: StateFlow<List<LocalMediaEntry>> = likeRepository.likedPosts
        .map { liked -> liked.sortedByDescending { it.timestamp } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** Logged as the library's selection, then opened in the feed. */
    fun onItemClicked(entry: LocalMediaEntry) {
        val media = GrokMedia(url = entry.imageUrl, itemStableKey = entry.postId)
        imagineLoggingHelper.logImageSelected(ImageWithPrompt(media, entry.prompt, isLiked = entry.liked, postId = PostId(entry.postId)), AgeVerificationSource.Library)
        openPost(PostId(entry.postId))
    }
}
