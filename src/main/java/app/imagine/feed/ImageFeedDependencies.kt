package app.imagine.feed

import analytics2.ImageAnalyticsLogger
import app.account.AccountSessionStore
import app.nordero.AgeGateManager
import app.analytics.Analytics
import app.feed2.FeatureSettingsProvider
import app.feed2.FeedController
import app.feed2.RealtimeSessionProvider
import app.gating.MediaActionHandler
import app.imageedit.ImageEditSession
import app.imagerepo.MainMediaRepository
import app.like.GrokMediaLikeRepository
import app.preferences.PreferenceStore
import app.templates.TemplatesRepository
import app.caldaza.VideoGenerationRepository
import imagine.socket.ScopeBoundService
import kotlinx.coroutines.CoroutineScope

/**
 * Groups the providers the factory needs. Most are of.a_2 or ne.b_2 wrappers read with get() at
 * creation time; imagineConfigController and localGalleryController are held directly, yet the
 * factory still calls get() on them.
 */
class ImageFeedDependencies(
    val imageFeedControllerFactory: ne.b_2<FeedController>,
    val imagineConfigController: FeatureSettingsProvider,
    val imageGenWebSocketConnectionRegistry: of.a_2<ScopeBoundService>,
    val actionHandler: of.a_2<MediaActionHandler>,
    val mainMediaRepositoryFactory: ne.b_2<MainMediaRepository>,
    val localGalleryController: RealtimeSessionProvider,
    val templatesRepository: of.a_2<TemplatesRepository>,
    val likeRepository: of.a_2<GrokMediaLikeRepository>,
    val grokAnalytics: of.a_2<Analytics>,
    val nordeRoRepository: of.a_2<AgeGateManager>,
    val videoGenerationRepository: of.a_2<VideoGenerationRepository>,
    val credentialsRepository: of.a_2<AccountSessionStore>,
    val booleanPreferenceDataStore: of.a_2<PreferenceStore>,
    val imagineLoggingHelper: of.a_2<ImageAnalyticsLogger>,
    val imageEditRepository: of.a_2<ImageEditSession>,
    val coroutineScope: of.a_2<CoroutineScope>,
)
