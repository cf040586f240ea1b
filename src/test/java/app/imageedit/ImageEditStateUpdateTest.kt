/*
 * Applies a sequence of EditResponse updates to an ImageEditState through ImageEditStateUpdate, in
 * the order the server sends them. Each update is a function from the old state to the new one. It
 * only touches the result of the latest edit, and only when the response ids match.
 */
package app.imageedit

import app.media.post.PostId
import app.result2.Loading
import app.result2.Success
import image.api.model.Edit
import image.api.model.ImageData
import image.api.model.ImageEditState
import image.api.model.ResponseId
import models.media.AspectRatio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** An edit's result as its stream of updates builds it (the order the server sends them). */
class ImageEditStateUpdateTest {
    private val r1 = ResponseId("r1")

    @Test
    fun theStreamFillsTheLatestEditsPlaceholdersAndLeavesOtherResponsesAlone() {
        var state = ImageEditState(PostId("asset-1"), listOf(Edit("e0", "earlier"), Edit("e1", "make it blue")))
        // Each update replaces the whole state with the result of applying it to the previous
        // state.
        fun apply(update: EditResponse) { state = ImageEditStateUpdate(update)(state) }

        // The response id lands on the latest edit only, and the earlier edit keeps a null result.
        apply(ResponseIdUpdate(r1))
        assertEquals(null, state.edits[0].result)
        assertEquals(r1, state.edits[1].result!!.responseId)
        val withResult = state
        apply(ResponseIdUpdate(r1))
        // The same response id a second time returns the identical instance, so nothing is
        // rebuilt.
        assertSame(withResult, state)

        // A count of 2 creates two empty Loading slots, and sending stays disabled while any slot
        // is still loading.
        apply(AttachmentInfo(2, r1))
        assertEquals(listOf(Loading<ImageData>(null, null), Loading(null, null)), state.edits[1].result!!.images.map { it.image })
        assertFalse(state.isSendEditPromptEnabled)

        // One dimensions update sets the aspect ratio on every slot.
        apply(DimensionsInfo(AspectRatio(1.5f), r1))
        assertEquals(listOf(AspectRatio(1.5f), AspectRatio(1.5f)), state.edits[1].result!!.images.map { it.aspectRatio })

        apply(ProgressUpdate("img-1", 40, "images/img-1.jpg", r1))
        val half = state.edits[1].result!!.images[0].image as Loading
        // A progress of 40 becomes 0.4f, and the relative path is resolved against the assets base
        // url.
        assertEquals(0.4f, half.progress)
        assertEquals("https://assets.example/images/img-1.jpg", half.data!!.url)
        // The same image id finds its own slot again; the second stays a placeholder.
        apply(ProgressUpdate("img-1", 100, "images/img-1.jpg", r1))
        apply(ProgressUpdate("img-2", 100, "images/img-2.jpg", r1))
        // Updates are matched to slots by image id, so img-1 at 100 fills its first slot and img-2
        // takes the second.
        assertEquals(listOf("img-1", "img-2"), state.edits[1].result!!.images.map { (it.image as Success).data.id })
        // Once every slot holds a Success, sending is enabled again.
        assertTrue(state.isSendEditPromptEnabled)

        // An update of another response changes nothing.
        val done = state
        apply(ProgressUpdate("img-3", 100, "images/img-3.jpg", ResponseId("r2")))
        // A different response id leaves the state equal to what it was.
        assertEquals(done, state)
    }
}
