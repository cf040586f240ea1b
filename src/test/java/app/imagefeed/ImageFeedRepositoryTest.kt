/*
 * Builds the image feed's controller by hand from the factories the app wires: the media gateway,
 * preset, like and video repositories, the socket session and the controller and repository
 * factories. All of them share one IO scope. It then drives the controller against the graph's web
 * socket server. Each test sets `web` (images per prompt, image limit, rejected words) before
 * calling `feed`, then polls the controller's state flow through `group` until a prompt's group
 * meets a condition. No images can come until `feed` has registered a resumed lifecycle with the
 * scope provider. FileProvider's static root cache is emptied before each test, and the graph is
 * stopped after it.
 */
package app.imagefeed

import analytics2.MediaLoggingMetadataTracker
import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.caldaza.CaldaZaChatRepository
import app.caldaza.VideoGenerationRepositoryProvider
import app.coroutines.AppDispatchers
import app.di.SdkInfo
import app.feed2.FeedController
import app.feed2.ImageFeedControllerProvider
import app.flow2.PresetFeedRepositoryProvider
import app.grok.chat.MediaDataSourceDependencies
import app.grok.chat.MediaGateway
import app.grok.chat.MediaServiceDependencies
import app.like.GrokMediaLikeRepositoryProvider
import app.media.post.ImageWithPrompt
import app.media.post.MainFeedSource
import app.media.post.RabbitHole
import app.media.post.SeedConfig
import grok.model.GrokMedia
import app.network.ContentContext
import app.providers.IoContextProvider
import app.result2.Success
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import dagger.internal.DoubleCheck
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import feed.FeedMediaStateStoreFactory
import feed.FeedRepositoryFactoryImpl
import grok.model.GrokUserId
import image.api.model.FeedGroup
import image.api.model.FeedGroupId
import java.time.Instant
import pellevo.MediaPost
import pellevo.MediaPostType
import imagefeed.ImageFeedControllerFactoryDelegate
import imagefeed.ImageFeedControllerFactoryImpl
import imagine.socket.ImagineScopeProvider
import imagine.socket.ImagineSocketConnectionProvider
import imagine.socket.ImagineSocketProvider
import imagine.socket.OkHttpClientProvider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.FakeGrpcClient
import testing.StandInGraph
import workmanager.WorkManagerWrapper

/** The image feed as RootComponent builds it (controller factory -> repository factory), over the stand-ins' WebSocket. */
// FileProvider keeps the roots of the first app directories it sees for the sandbox's life: SDK 34's sandbox keeps this
// test's cache away from the other share tests' (SDK 35), and each test here forgets the previous one's roots.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [34])
class ImageFeedRepositoryTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own graph, which `stop`
     * ends.
     */
    private val graph = StandInGraph()
    /**
     * The socket server whose fields each test sets before `feed` opens the controller.
     */
    private val web = graph.standIns.web

    /**
     * Reaches FileProvider's private static `sCache` by reflection and empties it in place, so the
     * roots resolved for an earlier test's app directories are looked up again for this one.
     */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun stop() = graph.stop()

    /**
     * Returns a controller for `seed`, with its socket already wanted; the default seed opens the
     * main (preset) feed.
     */
    private fun feed(seed: SeedConfig = MainFeedSource): FeedController {
        // Every provider below gets this same scope. The supervisor job keeps one failing child
        // coroutine from cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val tracker = MediaLoggingMetadataTracker()
        // The gateway reads feature gates from `features`, which never fetches a configuration.
        val gateway = MediaGateway(graph.clients, features(scope), graph.analytics, graph.generator, Dispatchers.IO)
        // `DoubleCheck.provider` memoizes: the first `get()` builds the instance and later calls
        // return it. This is why `presets`, `likes` and `videos` are shared between the
        // repositories that receive them.
        val presets = DoubleCheck.provider(PresetFeedRepositoryProvider(
            { media.MediaServiceProvider(MediaServiceDependencies({ gateway }, { tracker })) }, { scope }, app.providers.DefaultDispatcherProvider()))
        // The like repository's provider is written as a lambda so it can be memoized like the
        // others.
        val likes = DoubleCheck.provider(dagger.internal.Provider {
            GrokMediaLikeRepositoryProvider.newInstance(scope, AppDispatchers(), gateway,
                media.MediaDataSourceProvider(MediaDataSourceDependencies({ gateway }, { tracker })))
        })
        // The chat repository's gRPC client throws `error(path)` on every call, so any request
        // that reaches it fails with the called path as its message.
        val videos = DoubleCheck.provider(VideoGenerationRepositoryProvider({ scope }, likes, presets,
            { CaldaZaChatRepository(scope, FakeGrpcClient { path, _ -> error(path) }, graph.analytics, graph.generator, Dispatchers.IO) },
            { WorkManagerWrapper(graph.context) }, { GrokUserId("u1") }, { gateway }, { graph.analytics }))
        // The socket session connects with a plain OkHttpClient to the URL the app's own wiring
        // resolves.
        val session = DoubleCheck.provider(ImagineSocketProvider(IoContextProvider(), { scope },
            ImagineSocketConnectionProvider(OkHttpClientProvider { OkHttpClient() }), { graph.analytics }))
        // The scope provider whose registered lifecycles decide when the socket is wanted (see the
        // resume below).
        val wanted = DoubleCheck.provider(ImagineScopeProvider { scope })
        val network = ContentContext()
        val socketController = DoubleCheck.provider(ImageFeedControllerProvider({ scope }, wanted, { network }, session))
        val dependencies = ImageFeedDependencies(
            presets, session, { ImageServiceProvider { graph.context }.get() }, { graph.analytics }, { tracker },
            { Dispatchers.Default }, socketController, DoubleCheck.provider(FeedMediaStateStoreFactory({ scope }, videos, likes)),
        )
        // The repository factory is passed as a lambda, so `create` builds a repository over
        // `dependencies` only when it needs one.
        val factory = ImageFeedControllerFactoryImpl(ImageFeedControllerFactoryDelegate({ FeedRepositoryFactoryImpl(dependencies) }, { Dispatchers.IO }))
        val controller = factory.create(seed)
        // The feed screen is started: the socket is wanted and opens.
        val screen = LifecycleRegistry()
        // An anonymous owner exposing `screen` is registered, so `wanted` follows that registry's
        // state.
        wanted.get().register(object : LifecycleOwner { override val lifecycle = screen })
        // Resuming moves the registry to resumed. Without this step, every wait on images below
        // would run into its timeout.
        screen.resume()
        return controller
    }

    /**
     * States whose groups are not `Success` count as having no groups. The wait ends at the first
     * state holding a group with this prompt text that satisfies `until`, or throws a timeout
     * after 20 s. `single` then returns that group, and throws if two groups carry the same
     * prompt.
     */
    private suspend fun FeedController.group(prompt: String, until: (FeedGroup) -> Boolean): FeedGroup = withTimeout(20_000) {
        state.first { state ->
            ((state.groups as? Success)?.data.orEmpty()).any { it.prompt?.text == prompt && until(it) }
        }.let { state -> (state.groups as Success).data.single { it.prompt?.text == prompt } }
    }

    @Test
    fun theFeedOpensOnThePresetsAndAPromptComesBackAsCachedImagesInItsGroupAndLoadingMoreAddsToIt() = runBlocking<Unit> {
        // Two images per prompt: the prompt brings 2, and one more page brings 2 more, hence the 4
        // awaited at the end.
        web.imagesPerPrompt = 2
        // One public post, so the preset group holds exactly `p1`.
        graph.standIn.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p1.jpg"))
        val controller = feed()

        // The main feed opens on the public (preset) feed.
        val presets = withTimeout(20_000) {
            // Waits for the first state in which any group has items; that is the preset group.
            controller.state.first { state -> (state.groups as? Success)?.data.orEmpty().any { it.items.isNotEmpty() } }
        }.groups as Success
        // Exactly one group, `PRESET_FEED_GROUP`, holding only `p1`.
        assertEquals(listOf(FeedGroupId("PRESET_FEED_GROUP") to listOf("p1")), presets.data.map { it.id to it.items.map { item -> item.postId } })

        controller.sendPrompt("a red fox", false)
        // Each image is cached when it comes and completed by the progress that follows it: both are waited for.
        val group = controller.group("a red fox") { group -> group.items.count { it.image?.localContentUri != null && it.progress == 1f } == 2 }
        val images = group.items.filter { it.image != null }
        assertTrue(images.size == 2 && images.all { it.image!!.url.endsWith(".png") })
        // Each image is kept in the app's cache, shared through its content URI.
        val app: Application = graph.context as Application
        // Opens the image's content URI through the app's resolver. The URI parses and resolves
        // only if FileProvider maps it to the cached file.
        val bytes = app.contentResolver.openInputStream(Uri.parse(images[0].image!!.localContentUri!!.uriString))!!.use { it.readBytes() }
        assertTrue(bytes.isNotEmpty())

        // Scrolling asks the socket for more images of the same prompt.
        assertTrue(controller.repository.refresh().isSuccess)
        // 2 cached images from the prompt plus 2 from the refresh make 4.
        controller.group("a red fox") { group -> group.items.count { it.image?.localContentUri != null } == 4 }
    }

    @Test
    fun aFeedOpenedFromAnImageAsksForMoreOfItsPrompt() = runBlocking<Unit> {
        // One image per prompt, so the refresh below takes the group from 1 image to 2.
        web.imagesPerPrompt = 1
        // The seed carries an image and its prompt. The feed opened from it asks for "a green owl"
        // without any `sendPrompt`.
        val seed = RabbitHole(ImageWithPrompt(GrokMedia(url = "https://assets.example/owl.jpg", itemStableKey = "owl"), "owl", "a green owl"))
        val controller = feed(seed)

        controller.group("a green owl") { group -> group.items.any { it.image != null } }
        // More images of the seed's prompt follow once its first ones have come.
        assertTrue(controller.repository.refresh().isSuccess)
        controller.group("a green owl") { group -> group.items.count { it.image != null } == 2 }
    }

    @Test
    fun aRejectedPromptIsMarkedAndRateLimitsAreReportedAfterThreeTries() = runBlocking<Unit> {
        web.rejectedWords += "forbidden"
        web.imagesPerPrompt = 1
        // One image allowed in all. The rejected prompt brings none, so the whale's first image
        // uses the limit and its refresh is refused.
        web.imageLimit = 1
        val controller = feed()
        val repository = controller.repository
        // `UNDISPATCHED` starts collecting on this thread at once, before any prompt is sent, so
        // no error event is missed. `take(4)` ends the collection after four events: one rejection
        // and three rate limits.
        val errors = async(start = CoroutineStart.UNDISPATCHED) { repository.getPagingSource().take(4).toList() }

        controller.sendPrompt("something forbidden", false)
        // Waits until the group's prompt carries the rejection flag.
        controller.group("something forbidden") { it.prompt!!.isQueryRejected }
        // A rejected prompt asks for no more images (a second rejection would show in the events below).
        assertTrue(repository.refresh().isSuccess)

        controller.sendPrompt("a blue whale", false)
        controller.group("a blue whale") { group -> group.items.any { it.image != null } }
        // The image limit is reached: each of the three tries is answered with a rate limit and none brings an image.
        val more = repository.refresh()
        assertTrue(more.exceptionOrNull()?.message.orEmpty().startsWith("Time out"))
        // The order is fixed: the rejection is emitted first, then one `RATE_LIMIT_EXCEEDED` for
        // each try of the refresh.
        assertEquals(
            listOf(ErrorKind.IMAGE_QUERY_REJECTED) + List(3) { ErrorKind.RATE_LIMIT_EXCEEDED },
            withTimeout(10_000) { errors.await() }.map { (it as ErrorEvent).kind },
        )
    }

    /** Feature configuration as the app builds it, fetched from nowhere (the public feed reads its gates' defaults). */
    private fun features(scope: CoroutineScope): FeatureConfigRepositoryImpl {
        // The configuration store keeps its data in the graph's context and runs on the shared
        // scope.
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(graph.context, scope, EmptyCoroutineContext))
        // Every fetch throws "offline", so the configuration is never fetched from the network.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(
            StatsigManager(graph.context as Application, scope), DataGatewayService(configStore, network, graph.store, scope),
        )
    }
}
