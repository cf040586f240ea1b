/*
 * Builds the media action handler through ImagineViewModelProvider with the age gate, permission
 * checker, video generation, downloads and likes wired together over AuthFixture and an anonymous
 * session. The gRPC client fails every call, and WorkManager's executors drop their tasks. Each
 * test calls handleAction, then answers with onEvent, and checks the handler's uiState and
 * effects, the video generation states, and the analytics events.
 */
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
import image.api.model.AgeVerificationFailureDialog
import image.api.model.OnPermissionResult
import image.api.model.Permissions
import image.api.model.RequestPermissions
import image.api.model.SaveAction
import image.api.model.FeedbackSheetState
import image.api.model.SubmitFeedbackAction
import image.api.model.TextFeedback
import image.api.model.UpscaleAction
import image.api.model.SuccessVideoState
import app.caldaza.VideoGenerationRepository
import app.permission.Permission
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.robolectric.Shadows.shadowOf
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
    /**
     * Its url is the key that video generation states are stored under.
     */
    private val image = ImageWithPrompt(GrokMedia(url = "https://assets.example/a.jpg", itemStableKey = "a"), "a cat")

    /**
     * Every gRPC call throws with its path as the message. The same client serves the fixture and
     * CaldaZaChatRepository.
     */
    private val grpc = FakeGrpcClient { path, _ -> error(path) }
    private val fixture = AuthFixture(grpc)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set by handler(), so a test reads it only after calling handler().
     */
    private lateinit var videos: VideoGenerationRepository

    /** The action handler as RootComponent builds it (work is enqueued but never run here: MainMediaActionsTest runs it). */
    private suspend fun handler(): MediaActionHandler {
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val context = fixture.context
        // One WorkManager a JVM: the first test of the class sets it up.
        runCatching { WorkManager.initialize(context, Configuration.Builder().setExecutor {}.setTaskExecutor {}.build()) }
        val profile = UserProfileStore(fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store, scope, Dispatchers.IO)
        // The age gate's preferences store is scoped to the same anonymous user id as the session.
        val ageGate = AgeGateManager(profile, AgeVerifier(), NordeRoRepository(UserPreferencesDataStoreFactory(Dispatchers.IO, scope, context, GrokUserId("anon-1"))))
        val gate = NordeRoViewModelFactory.newInstance(ageGate, PermissionChecker(context), scope)
        // idleFeatures is called again for VideoDownloader, so the gateway and the downloader each
        // get their own feature repository.
        val gateway = MediaGateway(fixture.clients, idleFeatures(fixture), fixture.analytics, fixture.generator, Dispatchers.IO)
        val tracker = MediaLoggingMetadataTracker()
        val likes = GrokMediaLikeRepositoryProvider.newInstance(
            scope, AppDispatchers(), gateway, MediaDataSourceProvider(MediaDataSourceDependencies({ gateway }, { tracker })),
        )
        val presets = PresetFeedRepositoryProvider.newInstance(MediaServiceProvider(MediaServiceDependencies({ gateway }, { tracker })), scope, Dispatchers.Default)
        videos = VideoGenerationRepositoryProvider.newInstance(
            scope, Dispatchers.Default, likes, presets, CaldaZaChatRepository(scope, grpc, fixture.analytics, fixture.generator, Dispatchers.IO),
            WorkManagerWrapper(context), GrokUserId("anon-1"), gateway, fixture.analytics,
        )
        val images = ImageDownloader(context, emptySet(), Dispatchers.IO, Dispatchers.Unconfined, DownloadConfig(context), fixture.analytics)
        val muxer = Muxer(context, AudioM4aConverter(Dispatchers.IO), CallMetadata(Dispatchers.IO), Dispatchers.IO)
        val videoFiles = VideoDownloadController(
            context, VideoDownloader(context, OkHttpClient(), muxer, kotlinx.datetime.Clock.System, idleFeatures(fixture), Dispatchers.IO), emptySet(),
        )
        return ImagineViewModelProvider.newInstance(
            images, videoFiles, ContentUriFetcher(images, object : Sharer { override fun share(content: ShareContent) = Unit }), videos, likes, NoOpProviderHolder { context }.get(),
            ImageAnalyticsLogger(fixture.analytics, tracker), gate, scope,
        )
    }

    /**
     * Birth year for an age, in UTC: if the year is Y, year(30) is Y − 30.
     */
    private fun year(age: Int) = java.time.Year.now(java.time.ZoneOffset.UTC).value - age

    /**
     * Returns the first non-null uiState, or throws on timeout after 10 s.
     */
    private suspend fun MediaActionHandler.awaitDialog() = withTimeout(10_000) { stateFlow.first { it.uiState != null } }.uiState

    @Test
    fun aMatureAnimationWaitsForTheAgeGateAndThenStartsTheVideoGeneration() = runBlocking<Unit> {
        val handler = handler()
        val mature = Animate(CaldaZaMode.Remote("Spicy", "spicy", isMature = true), false)

        // A mature remote mode must open an AgeVerificationDialog that holds the action as
        // pending. Until it is answered, no video generation exists.
        handler.handleAction(mature, image, null, AgeVerificationSource.Feed, false)
        val dialog = handler.awaitDialog() as AgeVerificationDialog
        assertEquals(mature, dialog.pendingAction.action)
        assertTrue(videos.videoGenerationStates.value.isEmpty())

        // A birth year thirty years back passes the gate, and the pending Animate runs. Its
        // generation starts at progress 0 and logs the animate click.
        handler.onEvent(ShowAgeGate(year(30)))
        val generation = withTimeout(10_000) {
            // Waits for the image url to appear in the states map. single() requires exactly one
            // local generation for it.
            videos.videoGenerationStates.first { it[image.image.url] != null }
        }.getValue(image.image.url).localVideoGenerations.single() as InProgressVideoState
        assertEquals(0f, generation.progress)
        assertTrue("IMAGE_FEED_ANIMATE_CLICKED" in fixture.analytics.events)
    }

    @Test
    fun anUnderAgeYearEndsAMatureAnimationInTheFailureDialog() = runBlocking<Unit> {
        val handler = handler()
        handler.handleAction(Animate(CaldaZaMode.Remote("Spicy", "spicy", isMature = true), false), image, null, AgeVerificationSource.Feed, false)
        handler.awaitDialog()

        // A year fifteen years back fails: the failure dialog shows, no generation starts and no
        // click is logged.
        handler.onEvent(ShowAgeGate(year(15)))
        withTimeout(10_000) { handler.stateFlow.first { it.uiState is AgeVerificationFailureDialog } }
        assertTrue(videos.videoGenerationStates.value.isEmpty() && "IMAGE_FEED_ANIMATE_CLICKED" !in fixture.analytics.events)
    }

    @Test
    fun savingAVideoAsksForNotificationsARefusalIsShownAndAGrantSavesIt() = runBlocking<Unit> {
        val handler = handler()
        val video = SuccessVideoState("v1", "http://127.0.0.1:1/v1.mp4", null, emptyList(), image.image.url, null, null, null, "u1")
        // Subscribes to effects before the action is handled, so the RequestPermissions effect is
        // not missed.
        val asked = async(start = CoroutineStart.UNDISPATCHED) { handler.effects.first { it is RequestPermissions } as RequestPermissions }

        // POST_NOTIFICATIONS is not yet granted to the shadow application, so saving asks for it.
        // It is the request's only missing permission.
        handler.handleAction(SaveAction, image, video, AgeVerificationSource.Lightbox, false)
        val request = withTimeout(10_000) { asked.await() }.pendingAction
        assertEquals(listOf(Permission.POST_NOTIFICATIONS), request.missingPermissions)

        // A refusal keeps the action, shown with the permissions it misses; nothing is saved.
        handler.onEvent(OnPermissionResult(false, request))
        // The Permissions dialog holds the same pending request that the refusal returned.
        val refused = handler.awaitDialog() as Permissions
        assertEquals(request, refused.pendingAction)
        assertTrue("IMAGE_FEED_MEDIA_SAVED" !in fixture.analytics.events)

        // Granted by the system, the same action runs.
        shadowOf(fixture.context as Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The same request is answered again, now granted. The loop polls every 20 ms for the
        // saved event.
        handler.onEvent(OnPermissionResult(true, request))
        withTimeout(10_000) { while ("IMAGE_FEED_MEDIA_SAVED" !in fixture.analytics.events) delay(20) }
    }

    @Test
    fun feedbackIsReportedAndAnUpscaleWithoutAVideoIsNot() = runBlocking<Unit> {
        val handler = handler()
        // No video is passed to the upscale, and only the feedback's event is expected to appear
        // in analytics.
        handler.handleAction(UpscaleAction, image, null, AgeVerificationSource.Lightbox, false)
        handler.handleAction(SubmitFeedbackAction(TextFeedback("too dark"), FeedbackSheetState(image, AgeVerificationSource.Lightbox, null)), image, null, AgeVerificationSource.Lightbox, false)
        withTimeout(10_000) { while ("IMAGE_FEED_IMAGE_FEEDBACK_SUBMITTED" !in fixture.analytics.events) delay(20) }
        assertTrue("IMAGINE_FEED_VIDEO_UPSCALE_CLICKED" !in fixture.analytics.events)
    }

    private fun idleFeatures(fixture: AuthFixture): FeatureConfigRepositoryImpl {
        // The scope's Job is cancelled before use, so coroutines launched on it never run their
        // bodies. This leaves the data store, the Statsig manager and the data gateway service
        // without background work.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(
            StatsigManager(fixture.context as Application, idle), DataGatewayService(configStore, network, fixture.store, idle),
        )
    }
}
