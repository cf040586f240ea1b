package app.imagine.feed

import analytics2.ImageAnalyticsLogger
import app.account.AccountSessionStore
import app.nordero.AgeGateManager
import app.analytics.Analytics
import app.feed2.FeatureSettingsProvider
import imagefeed.ImageFeedControllerFactoryImpl
import app.feed2.RealtimeSessionProvider
import app.gating.MediaActionHandler
import app.imageedit.ImageEditSession
import app.imagerepo.VideoGenerationViewModelFactory
import app.like.GrokMediaLikeRepository
import app.preferences.PreferenceStore
import app.flow2.FeatureConfigController
import app.caldaza.VideoGenerationRepository
import imagine.socket.ScopeBoundService
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Groups the providers the factory needs, read with get() at creation time; imagineConfigController
 * and realtimeSessionProvider are held directly, yet the factory still calls get() on them.
 */
class ImageFeedDependencies(
    val imageFeedControllerFactory: Provider<ImageFeedControllerFactoryImpl>,
    val imagineConfigController: FeatureSettingsProvider,
    val imageGenWebSocketConnectionRegistry: Provider<ScopeBoundService>,
    val actionHandler: Provider<MediaActionHandler>,
    val videoGenerationViewModelFactory: Provider<VideoGenerationViewModelFactory>,
    val realtimeSessionProvider: RealtimeSessionProvider,
    val featureConfigController: Provider<FeatureConfigController>,
    val likeRepository: Provider<GrokMediaLikeRepository>,
    val grokAnalytics: Provider<Analytics>,
    val ageGateManager: Provider<AgeGateManager>,
    val videoGenerationRepository: Provider<VideoGenerationRepository>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val booleanPreferenceDataStore: Provider<PreferenceStore>,
    val imagineLoggingHelper: Provider<ImageAnalyticsLogger>,
    val imageEditRepository: Provider<ImageEditSession>,
    val coroutineScope: Provider<CoroutineScope>,
)
