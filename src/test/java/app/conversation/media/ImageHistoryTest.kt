/*
 * Lists image generations through SettingsProvider over ServiceProvider, against a fake that
 * returns four entries. One of them has a blank URL and one exactly repeats an earlier entry. The
 * list should keep r1 and r3 in server order, drop the blank and the repeat, turn the relative
 * image path into a full URL, and report no cursor because the response gave none.
 */
package app.conversation.media

import app.conversations.ConversationDependencies
import app.conversations.ConversationHistoryEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.ImageGeneration
import pellevo.ListImageGenerationsResponse
import javax.inject.Provider
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class ImageHistoryTest {
    @Test
    fun generatedImagesAreListedWithoutBlankOrRepeatedOnes() = runBlocking {
        // Only ListImageGenerations is expected, and check fails any other RPC with its path as
        // the message.
        val grpc = ChatGrpc(unary = { path, _ ->
            check(path == "/pellevo.Chat/ListImageGenerations") { path }
            ListImageGenerationsResponse(listOf(
                ImageGeneration(image_url = "users/1/a.jpg", response_id = "r1", conversation_id = "c1"),
                ImageGeneration(image_url = "", response_id = "r2", conversation_id = "c1"),
                ImageGeneration(image_url = "users/1/a.jpg", response_id = "r1", conversation_id = "c1"),
                ImageGeneration(image_url = "users/1/b.jpg", response_id = "r3", conversation_id = "c2"),
            ))
        })
        val fixture = ChatFixture(grpc)
        val images = ConversationDependencies(fixture.clients, fixture.auth.analytics, fixture.generator,
            ResourceDateFormatter(fixture.context.resources), Dispatchers.IO)
        // As the user graph joins it: the image history list over the image-history calls.
        val list = SettingsProvider(ServiceProvider(Provider { images }), Provider { ConversationHistoryEvents() }, Provider { Dispatchers.Default }).get()

        val loaded = withTimeout(20_000) { list.state.first { it is DataState } as DataState }
        // r2 is dropped for its blank URL. The second r1 is dropped as a repeat, and the first
        // occurrence keeps its place.
        assertEquals(listOf("r1", "r3"), loaded.items.map { it.item.id.id })
        // The stored relative path comes back prefixed with the asset host, as the expected string
        // shows.
        assertEquals("https://assets.example/users/1/b.jpg", loaded.items[1].item.url)
        // The response carried no next cursor, so the list reports none.
        assertEquals(null, loaded.cursor)
    }
}
