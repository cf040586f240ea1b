/*
 * Drives the media pager from a sent prompt through to closing it. The test signs in, starts the
 * activity, sends "draw a cat" and waits for the answer to show two picture targets. Tapping the
 * second one opens the pager. The test then checks the pager's row and the card toggle, saving
 * through DownloadManager, sharing through a chooser, opening the feed through Imagine, and back
 * navigation. Semantics-tree helpers find nodes by their actions and texts. inRow and scrolling
 * search node before children, while pictures searches children before the node.
 */
package mediascreen

import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.login.FromTheStart
import app.login.awaitUntil
import app.login.awaitValue
import app.login.click
import app.login.fingerTap
import app.login.find
import app.login.finish
import app.login.laidOut
import app.login.root
import app.login.startActivity
import app.login.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import testing.StandInGraph

/** The media pager and its media screen, from the program's start (GrokActivity over the stand-ins). */
@RunWith(RobolectricTestRunner::class)
class MediaPagerFromTheStartTest {
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    /**
     * JUnit makes a new instance for each test, so this runs before every test and puts the
     * Downloads folder under the external storage directory.
     */
    init {
        // As on a device, the public Downloads folder lies in the external storage (Robolectric makes them two folders).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
    }

    @Test
    fun aTappedPictureOfAnAnswerOpensThePagerAtItWhichSavesSharesAndOpensItInImagineAndCloses() {
        runBlocking { graph.signIn() }
        val controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
        val activity = controller.get()
        send(activity, "draw a cat")
        val asked = "draw a cat"

        // An image answer shows its pictures (not its text): each finished picture of the answer's grid, in the conversation's
        // scrolling rows, is a tap target; the second one, tapped, opens the pager at it.
        val pictures = awaitValue { scrolling(laidOut(activity)).filter { asked in texts(it) }.map(::pictures).firstOrNull { it.size == 2 } }
        // Index 1 is the second picture in the order pictures builds: children before the node,
        // depth-first.
        pictures[1].config[SemanticsActions.OnClick].action!!.invoke()
        val (save, share, back) = listOf(R.string.imagine_save, R.string.imagine_share, R.string.back_description).map(activity::getString)
        // The conversation (its input) leaves the screen for the pager, whose card is labelled by the prompt the picture was made from.
        awaitUntil { find(laidOut(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } == null && save in texts(root(activity)) && share in texts(root(activity)) }
        awaitUntil { asked in texts(laidOut(activity)) }
        // Save and share are the row's alone: the card holds neither.
        assertEquals(listOf(save, share), texts(laidOut(activity)).filter { it == save || it == share })

        // A tap on the shown picture (the first commit's viewer media) hides the media's card (the first commit's media
        // section, with its Imagine); another shows it again. The pager's row (back, save, share) stays.
        val imagine = activity.getString(R.string.media_overlay_chip)
        // Trace: with shown = 0, the first tap hides the card, so imagine must be absent; with
        // shown = 1, the second tap brings it back, so imagine must be present. back and save must
        // be present both times.
        repeat(2) { shown ->
            awaitValue { pictures(laidOut(activity)).singleOrNull() }.config[SemanticsActions.OnClick].action!!.invoke()
            awaitUntil { (imagine in texts(laidOut(activity))) == (shown == 1) && back in texts(root(activity)) && save in texts(root(activity)) }
        }

        // The row's save (the first commit's CtaButtons, drawn over the pages), tapped by a finger at its place in the
        // window, hands the shown picture to the system's DownloadManager; its share sends its copy to the share sheet.
        fingerTap(activity, inRow(activity, save))
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Exactly one download request must be queued.
        awaitUntil { downloads.requestCount == 1 }
        val saved = shadowOf(downloads.getRequest(0)).uri.toString()
        // The saved URI must be one of the pictures graph.standIn made, that is, a key under
        // images/ prefixed with the assets.cdn.url property.
        val made = graph.standIn.media.keys.filter { it.startsWith("images/") }.map { System.getProperty("assets.cdn.url") + it }
        assertEquals(true, saved in made)
        inRow(activity, share).config[SemanticsActions.OnClick].action!!.invoke()
        // Share starts a chooser activity, seen as the next activity started on the app.
        awaitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }

        // The card's Imagine opens the picture in the image feed above the pager; back from it shows the pager again.
        click(activity, imagine)
        awaitUntil { find(root(activity)) { it.config.getOrNull(SemanticsProperties.TestTag) == "image_prompt" } != null }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil { save in texts(laidOut(activity)) }

        // Back closes the pager: the conversation is shown again.
        click(activity, back)
        awaitUntil { asked in texts(laidOut(activity)) && save !in texts(laidOut(activity)) }
        finish(controller)
    }

    /** The button [label] of the pager's row, which is drawn after (over) the pages. */
    private fun inRow(activity: GrokActivity, label: String): SemanticsNode {
        // Collects clickable nodes with the label, each node before its children. The row is drawn
        // after the pages, so the last match is the row's button and not a like-named one in a
        // page.
        fun targets(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf {
            it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }) + node.children.flatMap { targets(it) }
        return targets(root(activity)).last()
    }

    /**
     * Collects every node that can scroll, each node before its children.
     */
    private fun scrolling(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.ScrollBy) != null }) + node.children.flatMap { scrolling(it) }

    /** The tap targets without a text or role: the answer's finished pictures. */
    private fun pictures(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { pictures(it) } + listOfNotNull(node.takeIf {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null && texts(it).isEmpty()
        })

    /** Types [text] in the conversation's input and taps its send button (the input's one button without a label). */
    private fun send(activity: GrokActivity, text: String) {
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling the main looper applies the set text before the search for the send button.
        shadowOf(Looper.getMainLooper()).idle()
        // The send button is the node that has a role but no text; the picture targets have
        // neither, so they do not match.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) != null && texts(it).isEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
