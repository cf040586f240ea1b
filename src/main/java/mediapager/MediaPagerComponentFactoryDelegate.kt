package mediapager

import app.analytics.Analytics
import app.contentshare.ContentUriFetcher
import app.permission.PermissionBase
import app.providers.CoroutineContextHolder
import download.ImageDownloader
import javax.inject.Provider

/** What a media pager page needs (RootComponent's MediaPagerComponentFactoryDelegate). */
class MediaPagerComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val permissionRequester: Provider<PermissionBase>,
    val mediaDownloader: Provider<ImageDownloader>,
    val grokAnalytics: Provider<Analytics>,
    val grokShareChooser: Provider<ContentUriFetcher>,
)
