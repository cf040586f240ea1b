/*
 * Exercises GrokMediaLikeRepository over a FakeGrpcClient that records every request and answers
 * by gRPC path. Each test builds the repository through GrokMediaLikeRepositoryProvider with a
 * MediaGateway on a signed-in AuthFixture and a feature configuration that never loads. Liking an
 * image with no post id creates the post first and then likes the server's id; the likedPosts flow
 * is polled until the expected entries settle. A failing create must leave no local entry behind
 * for later likes.
 */
package app.like

import analytics2.MediaLoggingMetadataTracker
import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.coroutines.AppDispatchers
import app.di.SdkInfo
import app.grok.chat.MediaDataSourceDependencies
import media.MediaDataSourceProvider
import app.grok.chat.MediaGateway
import app.media.post.PostId
import app.result.Failure
import app.result.Success
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.CreateMediaPostRequest
import pellevo.CreateMediaPostResponse
import pellevo.LikeMediaPostRequest
import pellevo.LikeMediaPostResponse
import pellevo.ListMediaPostsResponse
import pellevo.MediaPost
import pellevo.UnlikeMediaPostRequest
import pellevo.UnlikeMediaPostResponse
import testing.AuthFixture
import testing.FakeGrpcClient

@RunWith(RobolectricTestRunner::class)
class GrokMediaLikeRepositoryTest {
    private val url = "https://assets.example/images/cat.jpg"
    /**
     * Filled by the fake client in call order, including the create request that throws; JUnit
     * builds a new instance per test, so each test starts with an empty list.
     */
    private val sent = mutableListOf<Any>()

    /**
     * createFails makes CreateMediaPost throw an IOException for the failure path; every other
     * answer is fixed.
     */
    private fun repository(createFails: Boolean): GrokMediaLikeRepository {
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            sent += request
            // Any path not listed fails with error(path), so an unexpected call surfaces as an
            // exception from the fake client.
            when (path) {
                "/pellevo.Media/CreateMediaPost" ->
                    if (createFails) throw java.io.IOException("offline") else CreateMediaPostResponse(post = MediaPost(id = "p1"))
                "/pellevo.Media/Like" -> LikeMediaPostResponse()
                "/pellevo.Media/Unlike" -> UnlikeMediaPostResponse()
                "/pellevo.Media/ListMediaPosts" -> ListMediaPostsResponse()
                else -> error(path)
            }
        })
        // A confirmed session is stored before the gateway is built, so its calls run as a
        // signed-in user.
        runBlocking { fixture.store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed)) }
        val gateway = MediaGateway(fixture.clients, idleFeatures(fixture), fixture.analytics, fixture.generator, Dispatchers.IO)
        // The repository's scope uses a SupervisorJob, so one failing child coroutine does not
        // cancel the others.
        return GrokMediaLikeRepositoryProvider.newInstance(
            CoroutineScope(SupervisorJob() + Dispatchers.IO), AppDispatchers(), gateway,
            MediaDataSourceProvider(MediaDataSourceDependencies({ gateway }, { MediaLoggingMetadataTracker() })),
        )
    }

    @Test
    fun likeOfANewImageCreatesThePostAndTheLocalIdGivesWayToTheServerId() = runBlocking<Unit> {
        val repository = repository(createFails = false)

        // A null post id means the image has no post yet: the repository creates one, likes it and
        // returns the created post's id, here p1.
        assertEquals(Success(PostId("p1")), repository.likeImage(url, "a cat", null))
        assertEquals(url, sent.filterIsInstance<CreateMediaPostRequest>().single().media_url)
        assertEquals("p1", sent.filterIsInstance<LikeMediaPostRequest>().single().id)
        // The optimistic LocalMedia_ entry gives way to the server's id.
        val liked = withTimeout(10_000) { repository.likedPosts.first { posts -> posts.any { it.postId == "p1" } } }.single()
        // The surviving entry keeps the liked image's url under the server's id.
        assertEquals(url, liked.imageUrl)

        repository.unlike("p1")
        assertEquals("p1", sent.filterIsInstance<UnlikeMediaPostRequest>().single().id)
        // After unlike, the flow is polled until empty; withTimeout turns a flow that never
        // empties into a failure after ten seconds.
        withTimeout(10_000) { repository.likedPosts.first { it.isEmpty() } }
    }

    @Test
    fun aFailedLikeTakesBackItsLocalEntry() = runBlocking<Unit> {
        val repository = repository(createFails = true)

        // The IOException thrown for CreateMediaPost comes back as a Failure result rather than as
        // a thrown exception.
        assertTrue(repository.likeImage(url, "a cat", null) is Failure)
        // A later like of an existing post is the only one shown: the failed like's LocalMedia_ entry is gone.
        assertEquals(Success(PostId("p0")), repository.likeImage("https://assets.example/images/dog.jpg", "a dog", "p0"))
        // Waits until p0 appears; the list must then hold p0 alone.
        val liked = withTimeout(10_000) { repository.likedPosts.first { posts -> posts.any { it.postId == "p0" } } }
        assertEquals(listOf("p0"), liked.map { it.postId })
    }

    /** Feature configuration whose gates never answer (Statsig is not started); the like path reads none. */
    private fun idleFeatures(fixture: AuthFixture): FeatureConfigRepositoryImpl {
        // The scope's job is cancelled before use, so nothing launched in it does any work.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        // Every fetch fails at once, so no remote configuration is ever loaded.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        // StatsigManager and DataGatewayService both get the cancelled scope, so neither starts
        // loading.
        return FeatureConfigRepositoryImpl(
            StatsigManager(fixture.context as Application, idle), DataGatewayService(configStore, network, fixture.store, idle),
        )
    }
}
