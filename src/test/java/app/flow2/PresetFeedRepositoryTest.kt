/*
 * Builds the preset feed repository on a MediaGateway whose gRPC client answers only
 * ListMediaPosts. The client returns the first page when the request has no cursor and the second
 * page otherwise. The test refreshes, then appends, and checks the group id, which posts become
 * items, the request's filter and cursor, and each item's localJobId.
 */
package app.flow2

import analytics2.MediaLoggingMetadataTracker
import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.di.SdkInfo
import app.grok.chat.MediaGateway
import app.grok.chat.MediaServiceDependencies
import media.MediaServiceProvider
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import image.api.model.FeedGroupId
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.ListMediaPostsRequest
import pellevo.ListMediaPostsResponse
import pellevo.MediaPost
import pellevo.MediaPostSource
import pellevo.MediaPostType
import testing.AuthFixture
import testing.FakeGrpcClient

@RunWith(RobolectricTestRunner::class)
class PresetFeedRepositoryTest {
    @Test
    fun presetPagesBecomeThePresetFeedGroupAndTheNextPageFollowsTheCursor() = runBlocking<Unit> {
        // Every request is recorded in order, so the first can be checked for its filter and the
        // last for its cursor.
        val requests = mutableListOf<ListMediaPostsRequest>()
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            check(path == "/pellevo.Media/ListMediaPosts") { path }
            requests += request as ListMediaPostsRequest
            if (request.cursor == null) ListMediaPostsResponse(
                posts = listOf(
                    MediaPost(id = "p1", prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p1.jpg"),
                    // A post without media is left out.
                    MediaPost(id = "p2", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE),
                ),
                next_cursor = "c2",
            ) else ListMediaPostsResponse(
                // The next page holds p1 again: an item of its own, keyed after its page's cursor.
                posts = listOf(
                    MediaPost(id = "p3", prompt = "a dog", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p3.jpg"),
                    MediaPost(id = "p1", prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p1.jpg"),
                ),
            )
        })
        // A confirmed user's session is stored before the gateway is built or any request is made.
        fixture.store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed))
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val gateway = MediaGateway(fixture.clients, features(fixture, scope), fixture.analytics, fixture.generator, Dispatchers.IO)
        val repository = PresetFeedRepositoryProvider.newInstance(
            MediaServiceProvider(MediaServiceDependencies({ gateway }, { MediaLoggingMetadataTracker() })), scope, Dispatchers.Default,
        )

        repository.feedSource.refresh()
        // Waits up to 20 s for the first non-empty state. Since p2 has no media_url, p1 is its
        // only item.
        val first = withTimeout(20_000) { repository.feedState.first { it.items.isNotEmpty() } }
        assertEquals(FeedGroupId("PRESET_FEED_GROUP"), first.id)
        assertEquals(listOf("p1"), first.items.map { it.postId })
        assertEquals("https://assets.example/p1.jpg", first.items.single().image?.url)
        // The test sets no filter itself, so PUBLIC is the source the repository sends on the
        // first request.
        assertEquals(MediaPostSource.MEDIA_POST_SOURCE_PUBLIC, requests.first().filter?.source)

        repository.feedSource.append()
        val all = withTimeout(20_000) { repository.feedState.first { it.items.size == 3 } }
        assertEquals("c2", requests.last().cursor)
        // The first page gives "p1". The second page's posts take the cursor as a prefix, "c2+p3"
        // and "c2+p1", so p1 appears twice among three items. Sorting makes the check independent
        // of item order.
        assertEquals(listOf("c2+p1", "c2+p3", "p1"), all.items.map { it.localJobId }.sorted())
    }

    private fun features(fixture: AuthFixture, scope: CoroutineScope): FeatureConfigRepositoryImpl {
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, scope, EmptyCoroutineContext))
        // Every remote config fetch fails with "offline", so this repository never gets a fetched
        // config.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(
            StatsigManager(fixture.context as Application, scope), DataGatewayService(configStore, network, fixture.store, scope),
        )
    }
}
