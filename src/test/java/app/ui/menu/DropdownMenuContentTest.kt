/*
 * Renders DropdownMenuContent in a Column in a bare activity, finds its rows in the semantics tree
 * by their visible labels and triggers them through their click actions. The first callback
 * appends the row the menu reports and the second appends a dismissed marker to told. Their order
 * therefore shows that each tap selects before it closes.
 */
package app.ui.menu

import ai.x.grok.R
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import imagine.ModeRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An image's menu (the first commit's DropdownMenuContent): its rows, and a tapped row that selects, then closes. */
@RunWith(RobolectricTestRunner::class)
class DropdownMenuContentTest {
    /**
     * A row is a clickable node with a direct child whose text equals label. The search is depth
     * first and gives the first match, or null when no row carries that label.
     */
    private fun find(node: SemanticsNode, label: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }) node
        else node.children.firstNotNullOfOrNull { find(it, label) }

    @Test
    fun aHighlightedImageOffersRegenerateAndATappedRowSelectsThenCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val told = mutableListOf<Any>()
        val menu = DropdownMenuContent({ told += it }, { told += "dismissed" }, false, true)
        activity.setContent { Column { with(menu) { invoke() } } }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val label = { id: Int -> activity.getString(id) }

        // This menu has no generate row, while the regenerate and download rows are present.
        assertNull(find(root, label(R.string.imagine_generate)))
        // Animate is offered, but not while the menu is not enabled.
        assertEquals(true, find(root, label(R.string.imagine_animate))!!.config.getOrNull(SemanticsProperties.Disabled) != null)
        find(root, label(R.string.conversation_regenerate))!!.config[SemanticsActions.OnClick].action!!()
        find(root, label(R.string.history_delete))!!.config[SemanticsActions.OnClick].action!!()
        // Each tap adds its row followed by dismissed, in tap order.
        assertEquals(listOf(ModeRow.Regenerate, "dismissed", ModeRow.Delete, "dismissed"), told)
        assertNotNull(find(root, label(R.string.imagine_download)))
    }
}
