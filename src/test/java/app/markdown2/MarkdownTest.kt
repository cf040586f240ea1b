/*
 * Renders Markdown composables in a Robolectric activity under AppTheme and reads back every Text
 * semantics string, so the assertions check what is drawn rather than a parsed tree. The
 * composable helper sets the content, idles the main looper so composition runs, then walks the
 * unmerged semantics tree depth first. One case renders a mixed message with tables on. The other
 * turns tables off and passes an InlineAppender that upper-cases text nodes.
 */
package app.markdown2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import com.halilibo.richtext.ui.string.RichTextString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import render.model.AstText
import app.theme.AppTheme
import theme.Theme

@RunWith(RobolectricTestRunner::class)
class MarkdownTest {
    /**
     * The content view's first child is the Compose host, and its first child is cast to
     * ViewRootForTest to reach the semantics owner. Without the looper idle before this,
     * composition has not run and the tree is empty.
     */
    private fun texts(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(Theme.STANDARD, content) }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = view.getChildAt(0) as ViewRootForTest
        return texts(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Puts a node's own Text values before its children's, recursively, so the list follows tree
     * order. Nodes without Text add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * The ordered list starts at 3, and the markers are expected as "3." and "4.", so the list
     * keeps its own start numbers.
     */
    private val message = "# Plan\n\n3. first *step* now\n4. second\n\n```kotlin\nval x = 1\n```\n\n| a | b |\n|---|---|\n| 1 | 2 |\n"

    @Test
    fun aMessagesMarkdownIsDrawnBlockByBlock() {
        val shown = texts { Markdown(message, ChatOptions(tablesEnabled = true)) }
        // Uses containment rather than equality, since other strings may also be in the tree. The
        // failure message is the full list.
        assertTrue(shown.toString(), listOf("Plan", "3.", "first step now", "4.", "second", "val x = 1", "a", "b", "1", "2").all { it in shown })
    }

    @Test
    fun tablesStayTextWhenTheOptionsLeaveThemOutAndTheAppenderWritesInlines() {
        // Returning null after appending marks the node as written here. Every other node falls
        // back to default().
        val upper: InlineAppender = { _, node, builder, default ->
            val type = node.type
            if (type is AstText) { builder.append(type.literal.uppercase()); null } else default()
        }
        val shown = texts { Markdown("| a | b |\n|---|---|\n| 1 | 2 |", ChatOptions(tablesEnabled = false), appendNode = upper) }
        // With tables off, the table lines stay one paragraph. Line breaks become spaces and every
        // letter goes through the appender, so "a" becomes "A".
        assertEquals(listOf("| A | B | |---|---| | 1 | 2 |"), shown)
    }
}
