package imagine

import analytics2.ImageAnalyticsLogger
import app.feed.OnMediaActionClickedAction
import app.gating.MediaActionHandler
import app.like.GrokMediaLikeRepository
import app.media.post.PostId
import app.nordero.AgeVerificationSource
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import image.api.model.FeedItem
import kotlin.coroutines.CoroutineContext
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The media library: the user's liked media, newest first, as the feed's cards; a tapped one opens in the image feed, a
 * card's action goes through the action gate.
 */
@OptIn(ExperimentalTime::class)
class MediaLibraryComponent(
    componentContext: ComponentContext,
    likeRepository: GrokMediaLikeRepository,
    private val actionHandler: MediaActionHandler,
    private val imagineLoggingHelper: ImageAnalyticsLogger,
    mainContext: CoroutineContext,
    val onBack: () -> Unit,
    private val openPost: (PostId) -> Unit,
) : ComponentContext by componentContext {
    val scope = coroutineScope(mainContext)

    val items: StateFlow<List<FeedItem>> = likeRepository.likedPosts
        .map { liked -> liked.sortedByDescending { it.timestamp }.map { FeedItem(it, null) } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** A card's events: a tapped item is logged as the library's selection, then opened in the feed; an action is gated. */
    fun onEvent(event: Any?) {
        when (event) {
            is FeedItem -> {
                val image = event.localImage ?: return
                imagineLoggingHelper.logImageSelected(image, AgeVerificationSource.Library)
                openPost(PostId(event.jobId))
            }
            is OnMediaActionClickedAction ->
                actionHandler.handleAction(event.action, event.imageWithPrompt, event.video, AgeVerificationSource.Library, false)
        }
    }
}
