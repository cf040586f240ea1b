/*
 * Calls CaldaZaChatRepository.generateVideo over StandInGraph and collects the whole flow. Each
 * item is cast to Success, so a failure item throws and fails the test.
 */
package app.caldaza

import app.grok.chat.ConversationCreatedResponse
import app.grok.chat.VideoGenerationFullProgress
import app.grok.chat.VideoGenerationProgress
import app.grok.chat.VideoModerated
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInGraph
import video.gen.work.VideoGenerationInput

/** A video made from an image over the stand-in, as the video generation worker asks for it; a rejected prompt is moderated. */
@RunWith(RobolectricTestRunner::class)
class VideoGenerationOverStandInTest {
    private val graph = StandInGraph()

    @After
    fun stop() = graph.stop()

    /**
     * Each call builds a fresh repository on the environment's client. toList collects until the
     * flow completes.
     */
    private fun generate(prompt: String) = runBlocking {
        CaldaZaChatRepository(this, graph.clients.environment.get(), graph.analytics, graph.generator, Dispatchers.IO)
            .generateVideo(VideoGenerationInput(imageUrl = "images/cat.png", customPrompt = prompt, mode = "normal", grokUserId = "u"))
            .toList().map { (it as Success).value }
    }

    @Test
    fun progressComesAsFractionsThenTheVideoAndARejectedPromptIsModerated() {
        val updates = generate("the cat waves")
        assertTrue(updates.first() is ConversationCreatedResponse)
        // Progress comes at zero and at half. Other update types are filtered out before
        // comparing.
        assertEquals(listOf(0f, 0.5f), updates.filterIsInstance<VideoGenerationProgress>().map { it.progress })
        val video = updates.last() as VideoGenerationFullProgress
        assertTrue(video.videoUrl.startsWith("videos/") && graph.standIn.media.containsKey(video.videoUrl))

        // Adding a word to the rejected list makes a prompt that contains it end in
        // VideoModerated.
        graph.standIn.rejectedWords += "forbidden"
        assertEquals(VideoModerated, generate("a forbidden wave").last())
    }
}
