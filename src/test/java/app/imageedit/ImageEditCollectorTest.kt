/*
 * Runs an edit prompt through ImageEditCollector on a session built by ImageEditFactory, against
 * the graph's chat client. The collector streams the result into the session's editStates for the
 * edit already added under the asset's PostId. It then records the conversation in
 * conversationStore. A second collector call passes that stored context, so the next edit
 * continues the same conversation and moves its last response id forward.
 */
package app.imageedit

import app.grok.chat.ConversationRepositoryProvider
import app.media.post.PostId
import app.result2.Success
import editsession.EditSessionState
import image.api.model.Edit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import models.media.AspectRatio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInGraph

/** Editing an image by prompt over the chat stand-in, as ImageEditFactory builds the session. */
@RunWith(RobolectricTestRunner::class)
class ImageEditCollectorTest {
    private val graph = StandInGraph()

    @After
    fun stop() = graph.stop()

    @Test
    fun anEditPromptStreamsTheEditedImagesIntoTheAssetsStateAndTheNextOneContinuesTheConversation() = runBlocking<Unit> {
        // SupervisorJob keeps one failed child coroutine from cancelling the others launched in
        // this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val repository = ConversationRepositoryProvider({ scope }, { graph.clients }, { graph.analytics }, { graph.generator }, { Dispatchers.IO })
        val session = ImageEditFactory({ scope }, ImageEditControllerProvider { scope }, repository, { graph.analytics }).get()
        val image = "https://assets.example/images/cat.png"

        // The feed adds the prompt's edit, then runs the collector (SendImageEditPromptCoroutine).
        session.updateEditState({ it.copy(edits = it.edits + Edit("e1", "make it blue")) }, "asset-1")
        // The edit must already be in the state before the collector runs, since the stream fills
        // the latest edit. The call returns only after the stream ends, so the asserts below see
        // the finished result.
        ImageEditCollector(session, "asset-1", "make it blue", null, Ref.BooleanRef(), image).invoke()

        // The first and only edit now holds one image at aspect ratio 1, loaded as a Success, and
        // sending is enabled again.
        val result = session.editStates.value.getValue(PostId("asset-1")).edits.single().result!!
        assertEquals(1, result.images.size)
        assertEquals(AspectRatio(1f), result.images.single().aspectRatio)
        assertTrue((result.images.single().image as Success).data.url.endsWith(".png"))
        assertTrue(session.editStates.value.getValue(PostId("asset-1")).isSendEditPromptEnabled)
        // The conversation stored for the asset ends at this edit's response, and the next prompt
        // builds on it.
        val context = session.conversationStore.conversations.getValue(PostId("asset-1"))
        assertEquals(result.responseId, context.lastResponseId)

        // A second prompt continues the same conversation after the first edit's response.
        session.updateEditState({ it.copy(edits = it.edits + Edit("e2", "now green")) }, "asset-1")
        // Passing the stored context here, instead of null, makes the second prompt reply within
        // the existing conversation.
        ImageEditCollector(session, "asset-1", "now green", context, Ref.BooleanRef(), image).invoke()
        val second = session.editStates.value.getValue(PostId("asset-1")).edits[1].result!!
        assertEquals(context.conversationId, session.conversationStore.conversations.getValue(PostId("asset-1")).conversationId)
        // The conversation id stays the same, while the last response id moves forward to the
        // second edit's response.
        assertEquals(second.responseId, session.conversationStore.conversations.getValue(PostId("asset-1")).lastResponseId)
    }
}
