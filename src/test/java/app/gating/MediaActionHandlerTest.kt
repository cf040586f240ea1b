package app.gating

import analytics2.ImageAnalyticsLogger
import analytics2.MediaLoggingMetadataTracker
import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.auth.client.AnonCredentials
import app.caldaza.CaldaZaChatRepository
import app.caldaza.VideoGenerationRepositoryProvider
import app.contentshare.ContentUriFetcher
import app.coroutines.AppDispatchers
import app.datastore.UserPreferencesDataStoreFactory
import app.di.SdkInfo
import app.feed.ShowAgeGate
import app.flow2.PresetFeedRepositoryProvider
import app.grok.chat.MediaDataSourceDependencies
import app.grok.chat.MediaGateway
import app.grok.chat.MediaServiceDependencies
import app.like.GrokMediaLikeRepositoryProvider
import app.media.post.CaldaZaMode
import app.media.post.ImageWithPrompt
import app.nordero.AgeGateManager
import app.nordero.AgeVerificationSource
import app.nordero.AgeVerifier
import app.nordero.NordeRoRepository
import app.permission.PermissionChecker
import app.share.ShareContent
import app.share.Sharer
import app.video.download.AudioM4aConverter
import app.video.download.CallMetadata
import app.video.download.Muxer
import app.video.download.VideoDownloadController
import app.video.download.VideoDownloader
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import download.DownloadConfig
import download.ImageDownloader
import grok.model.GrokMedia
import grok.model.GrokUserId
import image.api.model.AgeVerificationDialog
import image.api.model.Animate
import image.api.model.InProgressVideoState
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import media.MediaDataSourceProvider
import media.MediaServiceProvider
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.NoOpProviderHolder
import testing.AuthFixture
import testing.FakeGrpcClient
import userprofile.UserProfileStore
import workmanager.WorkManagerWrapper

/** The media actions as RootComponent's action handler runs them: each one checked first, then done. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class MediaActionHandlerTest {
    private val image = ImageWithPrompt(GrokMedia(url = "https://assets.example/a.jpg", itemStableKey = "a"), "a cat")

    @Test
    fun aMatureAnimationWaitsForTheAgeGateAndThenStartsTheVideoGeneration() = runBlocking<Unit> {
        val grpc = FakeGrpcClient { path, _ -> error(path) }
        val fixture = AuthFixture(grpc)
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val context = fixture.context
        // Work is enqueued but never run here: the generation's own test covers the worker.
        WorkManager.initialize(context, Configuration.Builder().setExecutor {}.setTaskExecutor {}.build())
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val profile = UserProfileStore(fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store, scope, Dispatchers.IO)
        val ageGate = AgeGateManager(profile, AgeVerifier(), NordeRoRepository(UserPreferencesDataStoreFactory(Dispatchers.IO, scope, context, GrokUserId("anon-1"))))
        val gate = NordeRoViewModelFactory.newInstance(ageGate, PermissionChecker(context), scope)
        val gateway = MediaGateway(fixture.clients, idleFeatures(fixture), fixture.analytics, fixture.generator, Dispatchers.IO)
        val tracker = MediaLoggingMetadataTracker()
        val likes = GrokMediaLikeRepositoryProvider.newInstance(
            scope, AppDispatchers(), gateway, MediaDataSourceProvider(MediaDataSourceDependencies({ gateway }, { tracker })),
        )
        val presets = PresetFeedRepositoryProvider.newInstance(MediaServiceProvider(MediaServiceDependencies({ gateway }, { tracker })), scope, Dispatchers.Default)
        val videos = VideoGenerationRepositoryProvider.newInstance(
            scope, Dispatchers.Default, likes, presets, CaldaZaChatRepository(scope, grpc, fixture.analytics, fixture.generator, Dispatchers.IO),
            WorkManagerWrapper(context), GrokUserId("anon-1"), gateway, fixture.analytics,
        )
        val images = ImageDownloader(context, emptySet(), Dispatchers.IO, Dispatchers.Unconfined, DownloadConfig(context), fixture.analytics)
        val muxer = Muxer(context, AudioM4aConverter(Dispatchers.IO), CallMetadata(Dispatchers.IO), Dispatchers.IO)
        val videoFiles = VideoDownloadController(
            context, VideoDownloader(context, OkHttpClient(), muxer, kotlinx.datetime.Clock.System, idleFeatures(fixture), Dispatchers.IO), emptySet(),
        )
        val handler = ImagineViewModelProvider.newInstance(
            images, videoFiles, ContentUriFetcher(images, object : Sharer { override fun share(content: ShareContent) = Unit }), videos, likes, NoOpProviderHolder.get(),
            ImageAnalyticsLogger(fixture.analytics, tracker), gate, scope,
        )
        val mature = Animate(CaldaZaMode.Remote("Spicy", "spicy", isMature = true), false)

        handler.handleAction(mature, image, null, AgeVerificationSource.Feed, false)
        val dialog = withTimeout(10_000) { handler.stateFlow.first { it.uiState != null } }.uiState as AgeVerificationDialog
        assertEquals(mature, dialog.pendingAction.action)
        assertTrue(videos.videoGenerationStates.value.isEmpty())

        handler.onEvent(ShowAgeGate(java.time.Year.now(java.time.ZoneOffset.UTC).value - 30))
        val generation = withTimeout(10_000) {
            videos.videoGenerationStates.first { it[image.image.url] != null }
        }.getValue(image.image.url).localVideoGenerations.single() as InProgressVideoState
        assertEquals(0f, generation.progress)
        assertTrue("IMAGE_FEED_ANIMATE_CLICKED" in fixture.analytics.events)
    }

    private fun idleFeatures(fixture: AuthFixture): FeatureConfigRepositoryImpl {
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(
            StatsigManager(fixture.context as Application, idle), DataGatewayService(configStore, network, fixture.store, idle),
        )
    }
}
