/*
 * Renders MediaSection on its own in a bare ComponentActivity under Robolectric and checks the
 * texts it shows. texts(media, state) places it inside SharedTransitionLayout and an
 * always-visible AnimatedVisibility, because MediaSection is an extension on the wrapper built
 * from those two scopes. It then settles the main looper and the layout and collects every Text of
 * the unmerged semantics tree, in tree order.
 */
package survey.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.media.post.PostId
import horizon.SharedTransitionScopeWrapper
import image.api.model.Edit
import image.api.model.ImageEditState
import model.ExternalOrigin
import model.GeneratedOrigin
import model.Media
import model.MediaDetails
import model.MediaOrigin
import model.UploadedOrigin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import policy.MediaPolicy
import viewer.ViewerState

/** The first commit's media section: its card's label by the media's origin, and its edit mode. */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class MediaSectionTest {
    private fun texts(media: Media, state: ViewerState = ViewerState()): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SharedTransitionLayout {
                AnimatedVisibility(true) {
                    SharedTransitionScopeWrapper(this@SharedTransitionLayout, this)
                        .MediaSection(media, state, MediaPolicy(), PaddingValues(), {}, {})
                }
            }
        }
        // The content view's first child is the compose view, and that view's first child is the
        // root that offers test layout and the semantics owner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Two rounds of idling and layout, so that content appearing only after the first measure
        // is also composed and laid out.
        repeat(2) { shadowOf(Looper.getMainLooper()).idle(); root.measureAndLayoutForTest() }
        // The unmerged tree keeps the texts merged into a card as separate entries.
        return texts(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * A node's own texts come first, then its children's, depth-first; a node without Text adds
     * nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Removes the "Imagine" text and the description (empty by default) so only the origin's label
     * is left; List minus drops every occurrence of each.
     */
    private fun labelOf(origin: MediaOrigin?, description: String = "") =
        texts(Media("https://cdn.example/a.png", MediaDetails(description), origin)) - listOf("Imagine", description)

    @Test
    fun theCardLabelsAMediaByItsPromptOrFileNameAndAnExternalOneNot() {
        assertEquals(listOf("a copper teapot"), labelOf(GeneratedOrigin("a copper teapot")))
        assertEquals(listOf("kite.png"), labelOf(UploadedOrigin("kite.png")))
        // An external origin adds nothing besides its description, which labelOf removes.
        assertEquals(emptyList<String>(), labelOf(ExternalOrigin, "a kite"))
        assertEquals(emptyList<String>(), labelOf(null))
    }

    @Test
    fun anEditedMediaListsItsEditsNewestFirstAndItsCardHidesItsDetails() {
        val edits = listOf(Edit("1", "make it blue"), Edit("2", "add a hat"))
        val shown = texts(Media("https://cdn.example/a.png"), ViewerState(imageEditState = ImageEditState(PostId("p1"), edits)))
        // The edits are given oldest first but shown newest first, and apart from them only the
        // "Imagine" text remains.
        assertEquals(listOf("add a hat", "make it blue", "Imagine"), shown)
    }
}
