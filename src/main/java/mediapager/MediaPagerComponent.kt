package mediapager

import app.analytics.Analytics
import app.contentshare.ContentUriFetcher
import app.media.post.MediaItem
import app.permission.Permission
import app.permission.PermissionBase
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import download.ImageDownloader
import kotlin.coroutines.CoroutineContext

/** One page of the media pager: its picture, saved to the device's downloads or shared through the share chooser. */
class MediaPagerComponent(
    componentContext: ComponentContext,
    val item: MediaItem,
    mainContext: CoroutineContext,
    private val permissionRequester: PermissionBase,
    private val mediaDownloader: ImageDownloader,
    val context: Analytics,
    private val shareChooser: ContentUriFetcher,
) : ComponentContext by componentContext {
    /** Follows the page's lifecycle: a save or share still running when the page goes is cancelled. */
    val scope = coroutineScope(mainContext)

    /** Saves the picture once shared storage may be written (asked for where Android still has that permission). */
    suspend fun download() {
        val result = permissionRequester.request(listOf(Permission.WRITE_EXTERNAL_STORAGE), null)
        if (result.grants.values.all { it }) mediaDownloader.downloadImage(item.url, true)
    }

    /** Downloads the picture and hands it to the share chooser. */
    suspend fun share() = shareChooser.fetchContentUri(item.url)
}
