package app.imagine.feed

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import app.navigation.Loaded
import root.MainRoute
import root.RootComponent
import ai.x.navigation.ImageFeedArgs
import app.media.post.RabbitHole
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import java.time.Instant
import pellevo.MediaPost
import pellevo.MediaPostType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** The image feed as the app opens it (a post's link on the root stack), driven through its screen against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedScreenTest {
    private val standIns = StandIns()

    init {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ai.x.grok.firebaseinitprovider")
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @After
    fun stop() = standIns.close()

    @Test
    fun theFeedOpensOnPublicPostsAPromptShowsItsGeneratedImagesAndATappedOneOpensItsOwnFeed() {
        standIns.web.imagesPerPrompt = 2
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p1.jpg"))
        val activity = openFeed()
        // The feed opens on the public feed's posts.
        awaitNode(activity) { nodes -> nodes.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a cat") }

        send(activity, "a red fox")

        // The prompt's group heads the images the socket stand-in made for it.
        awaitNode(activity) { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "a red fox" } }
        val image = awaitNode(activity) { nodes -> nodes.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a red fox") }

        // A tapped image opens its own feed above, which asks the socket for more of its prompt.
        image.config[SemanticsActions.OnClick].action!!()
        val top = awaitTop(activity) { it is ImageFeedArgs && it.seedConfig is RabbitHole }
        assertEquals("a red fox", ((top as ImageFeedArgs).seedConfig as RabbitHole).mainImageWithPrompt.prompt)
        awaitNode(activity) { nodes -> nodes.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a red fox") }
    }

    @Test
    fun anImageLikedInTheFeedIsShownLikedAndCanBeUnliked() {
        standIns.web.imagesPerPrompt = 1
        val activity = openFeed()
        send(activity, "a green owl")

        // The like goes through the action gate to the like repository, whose liked posts mark the feed's item.
        val isLike: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        val isLiked: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        awaitNode(activity, isLike).config[SemanticsActions.OnClick].action!!()
        // Unliking waits for the server's id of the post liked under a temporary one.
        awaitNode(activity, isLiked).config[SemanticsActions.OnClick].action!!()
        awaitNode(activity) { root -> find(root, isLiked) == null }
    }

    @Test
    fun aRateLimitShowsTheBannerWhoseTapOpensTheSubscription() {
        standIns.web.imagesPerPrompt = 2
        standIns.web.imageLimit = 1
        val activity = openFeed()

        send(activity, "a blue whale")

        val limit = listOf(activity.getString(R.string.grpc_error_ratelimited_free))
        val banner = awaitNode(activity) { node -> node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == limit } }
        banner.config[SemanticsActions.OnClick].action!!()
        awaitNode(activity) { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == listOf(activity.getString(R.string.supergrok_title)) }
    }

    /**
     * Starts the app and opens the image feed by a post's link. A new user's root starts over once the user is known (the
     * anonymous user the first call to the server makes): the link is opened again if that dropped the feed.
     */
    private fun openFeed(): GrokActivity {
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
        val activity = controller.create().start().visible().get()
        awaitNode(activity) { activity.rootSession() is Loaded }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.Imagine.OpenPost?postId=p1"))
        controller.newIntent(link)
        awaitNode(activity) { (activity.rootSession() as? Loaded)?.userId?.value.orEmpty().isNotEmpty() }
        if (awaitTop(activity) { true } !is ImageFeedArgs) controller.newIntent(link)
        awaitTop(activity) { it is ImageFeedArgs }
        return activity
    }

    /** Types [prompt] in the feed's field and sends it with the keyboard's action. */
    private fun send(activity: GrokActivity, prompt: String) {
        awaitNode(activity, ::isPrompt).config[SemanticsActions.SetText].action!!(AnnotatedString(prompt))
        awaitNode(activity, ::isPrompt).config[SemanticsActions.OnImeAction].action!!()
    }

    /** Runs the main looper until a node of the window's Compose tree matches (the socket answers on other threads). */
    private fun awaitNode(activity: GrokActivity, match: (SemanticsNode) -> Boolean): SemanticsNode {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Recomposition waits for the next frame: the main looper's clock is moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            find((content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, match)?.let { return it }
            assertTrue("no matching node on the screen", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** The root's session state (RootNavigation's): Loaded with the user's id once the user is known. */
    private fun GrokActivity.rootSession(): Any? = rootComponent().currentRoot.orElse(null)?.navigation?.session

    private fun GrokActivity.rootComponent(): RootComponent =
        (GrokActivity::class.java.getDeclaredField("rootComponent\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value as RootComponent

    /** Runs the main looper until the root screen's top destination matches. */
    private fun awaitTop(activity: GrokActivity, match: (Any) -> Boolean): Any {
        var top: Any? = null
        awaitNode(activity) {
            val route = (activity.rootComponent().currentRoot.orElse(null)?.navigation?.top() as? MainRoute)
            top = route?.screen?.navigator?.stack?.value?.active?.configuration
            top?.let(match) == true
        }
        return top!!
    }

    private fun isPrompt(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag) == "image_prompt"

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
