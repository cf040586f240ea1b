package imagine

import analytics2.ImageAnalyticsLogger
import app.analytics.Analytics
import app.caldaza.VideoGenerationRepository
import app.feed2.FeatureSettingsProvider
import app.gating.MediaActionHandler
import app.like.GrokMediaLikeRepository
import app.providers.CoroutineContextHolder
import javax.inject.Provider

/** What the media library needs (RootComponent's MediaLibraryComponentFactoryDelegate). */
class MediaLibraryComponentFactoryDelegate(
    val likeRepository: Provider<GrokMediaLikeRepository>,
    val videoGenerationRepository: Provider<VideoGenerationRepository>,
    val actionHandler: Provider<MediaActionHandler>,
    val imagineConfigController: FeatureSettingsProvider,
    val grokAnalytics: Provider<Analytics>,
    val imagineLoggingHelper: Provider<ImageAnalyticsLogger>,
    val mainContext: CoroutineContextHolder,
)
