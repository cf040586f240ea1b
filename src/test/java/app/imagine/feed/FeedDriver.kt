package app.imagine.feed

import ai.x.grok.main.GrokActivity
import ai.x.navigation.ImageFeedArgs
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.login.FromTheStart
import app.login.windowRoots
import app.navigation.Loaded
import children.RootChild
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import root.MainRoute
import root.RootComponent
import stubs.StandIns

/** Drives the app from its start to the image feed a post's link opens, and its screen (as ImageFeedScreenTest does). */
class FeedDriver {
    /** The server stand-ins the app is pointed at. */
    val standIns = StandIns()
    /** The test class's set-up ([FromTheStart]): after each test the activity ends, then the stand-ins stop. */
    fun setUp() = FromTheStart { finish(); standIns.close() }

    lateinit var controller: ActivityController<GrokActivity>
    val activity: GrokActivity get() = controller.get()

    /** Starts the app and opens the image feed by post p1's link (once more if the new user's root dropped it); [started] runs before. */
    fun openFeed(started: () -> Unit = {}): GrokActivity {
        val application = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
        controller.create().start().resume().visible()
        awaitNode { activity.rootComponent().currentRoot.orElse(null)?.navigation?.session is Loaded }
        started()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.Imagine.OpenPost?postId=p1"))
        controller.newIntent(link)
        if (awaitTop { true } !is ImageFeedArgs) controller.newIntent(link)
        awaitTop { it is ImageFeedArgs }
        return activity
    }

    /** Ends the activity and runs what its screen left queued, so that the next test's window draws (StartScreen's finish). */
    fun finish() {
        if (::controller.isInitialized) app.login.finish(controller)
    }

    /** Types [prompt] in the feed's field and sends it with the keyboard's action. */
    fun send(prompt: String) {
        awaitNode(tag("image_prompt")).config[SemanticsActions.SetText].action!!(AnnotatedString(prompt))
        awaitNode(tag("image_prompt")).config[SemanticsActions.OnImeAction].action!!()
    }

    fun click(match: (SemanticsNode) -> Boolean) = awaitNode(match).config[SemanticsActions.OnClick].action!!()

    /** Taps the node that matches in any window once it shows there: a menu's popup is a window of its own. */
    fun clickInWindows(match: (SemanticsNode) -> Boolean) {
        await { windowRoots().any { find(it, match) != null } }
        windowRoots().firstNotNullOf { find(it, match) }.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Runs the main looper until a node of the window's Compose trees (dialogs too) matches, laying them out each turn as
     * Compose's test rule does (once the window has laid them out): Robolectric draws no frames, and the feed's lazy grid composes its cards only when laid out.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun awaitNode(match: (SemanticsNode) -> Boolean): SemanticsNode {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            views().filter { it.view.width > 0 }.forEach { it.measureAndLayoutForTest() }
            roots().firstNotNullOfOrNull { find(it, match) }?.let { return it }
            assertTrue("no matching node on the screen", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** Runs the main looper until [done] holds. */
    fun await(done: () -> Boolean) = awaitNode { done() }

    /** Runs the main looper until the root screen's top destination matches. */
    fun awaitTop(match: (Any) -> Boolean): Any {
        var top: Any? = null
        awaitNode {
            val route = activity.rootComponent().currentRoot.orElse(null)?.navigation?.top() as? MainRoute
            top = route?.screen?.navigator?.stack?.value?.active?.configuration
            top?.let(match) == true
        }
        return top!!
    }

    /** The component of the feed on top of the root's stack. */
    fun topFeed(): ImageFeedComponent {
        val route = activity.rootComponent().currentRoot.orElse(null)?.navigation?.top() as MainRoute
        return (route.screen.navigator.stack.value.active.instance as RootChild).component as ImageFeedComponent
    }

    fun roots(): List<SemanticsNode> = views().map { it.semanticsOwner.unmergedRootSemanticsNode }

    /** The window's Compose views: the activity's content, then each dialog's. */
    private fun views(): List<ViewRootForTest> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { dialog ->
            (dialog.window?.decorView as? ViewGroup)?.let { firstRoot(it) }
        }
        return listOf(content.getChildAt(0) as ViewRootForTest) + dialogs
    }

    private fun firstRoot(view: android.view.View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstRoot(group.getChildAt(it)) } }

    private fun GrokActivity.rootComponent(): RootComponent =
        (GrokActivity::class.java.getDeclaredField("rootComponent\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value as RootComponent

    companion object {
        fun tag(tag: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun text(text: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        fun button(label: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any(text(label)) }
        fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
            if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
    }
}
