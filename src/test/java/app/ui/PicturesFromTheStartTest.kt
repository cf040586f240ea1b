package app.ui

import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.geometry.center
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.login.FromTheStart
import app.login.awaitValue
import app.login.find
import app.login.laidOut
import app.login.finish
import app.login.root
import app.login.startActivity
import coil3.SingletonImageLoader
import java.io.ByteArrayOutputStream
import java.time.Instant
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import pellevo.MediaPost
import pellevo.MediaPostType
import stubs.StandIns

/**
 * Pictures on the screens are loaded by the app's image loader (Coil's singleton, AppComponent.imageLoader), which
 * fetches them from the asset host over http or reads them from a content uri. Native graphics: Robolectric's legacy
 * graphics has no image decoder. A tall screen: the feed's grid composes the cards that are on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicturesFromTheStartTest {
    private val standIns = StandIns()
    @get:Rule val start = FromTheStart(standIns::close)

    @Test
    fun picturesOfTheFeedAreFetchedFromTheAssetHostOrTheImageCacheAndDrawn() {
        // An 8 by 8 bitmap filled with Color.RED and compressed losslessly to PNG. Because it is a
        // single flat colour, the sampled centre pixel can be compared to Color.RED exactly.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
            .apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The key is the url's path without its leading slash, so a request for url below is
        // answered with these bytes.
        standIns.services.media["images/p1.png"] = png
        val url = standIns.web.server.url("/images/p1.png").toString()
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a yellow kite", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = url))
        standIns.web.imagesPerPrompt = 1
        val application = RuntimeEnvironment.getApplication()
        // A new user's start shows the standby spinner until the anonymous user is made: an endless animation, whose frames
        // an unpaused clock runs at once, one after another, so that an idle() (the activity's start and finish) ends only
        // when it is gone. Frames run only when the clock moves (awaitValue's turns).
        ShadowChoreographer.setPaused(true)
        val link = Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.Imagine.OpenPost?postId=p1")
        val controller = startActivity(Intent(Intent.ACTION_VIEW, link).setClassName(application, GrokActivity::class.java.name))
        val activity = controller.get()
        val cache = SingletonImageLoader.get(application).memoryCache!!

        // A post's picture is fetched from its url on the asset host, decoded into the app's image loader's memory cache and
        // drawn where the feed shows it, as its main media (the window's pixel at the main media's centre is the picture's colour).
        val post = awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsProperties.TestTag) == "main_media" } }
        // For a picture fetched over http the cache key is the url itself, so this waits until the
        // download has been decoded into memory.
        awaitValue { cache.keys.firstOrNull { it.key == url } }
        // Each turn redraws the window. takeIf gives null until the post's centre pixel is red, so
        // awaitValue keeps waiting until then.
        awaitValue { activity.drawnAt(post).takeIf { it == Color.RED } }

        // A generated image is shown from the copy of the socket's blob in the app's cache (a content uri of its file provider):
        // one of Imagine's landing, the main feed, whose prompt makes images (over the post's image it would make its video).
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.Imagine.Landing")))
        // The landing only counts as shown once the prompt field exists and the post page's
        // main_media node is gone. This keeps the prompt from being typed while the old screen is
        // still up.
        val prompt = awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.TestTag) == "image_prompt" }
            ?.takeIf { find(root(activity)) { it.config.getOrNull(SemanticsProperties.TestTag) == "main_media" } == null } }
        // SetText followed by OnImeAction stands in for typing and pressing the keyboard's action
        // key, which submits the prompt.
        prompt.config[SemanticsActions.SetText].action!!(AnnotatedString("a green owl"))
        prompt.config[SemanticsActions.OnImeAction].action!!()
        // Its group is scrolled up to: the feed's grid makes the cards that are on the screen.
        val header = awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "a green owl" } } }
        val grid = find(root(activity)) { it.config.getOrNull(SemanticsProperties.TestTag) == "image_feed" }!!
        // Scrolls by the header's distance below the grid's top, so the header ends at the grid's
        // top edge and its cards get composed.
        grid.config[SemanticsActions.ScrollBy].action!!(0f, header.boundsInRoot.top - grid.boundsInRoot.top)
        val generated = awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a green owl") } }
        // Its request waits for the picture's size: Robolectric lays out the screen's later changes when the window is drawn.
        awaitValue { activity.drawnAt(generated); cache.keys.firstOrNull { it.key.startsWith("content://ai.x.grok.externalfileprovider/") } }
        finish(controller)
    }

    /** Draws the window and gives its pixel at the centre of [node]. */
    private fun GrokActivity.drawnAt(node: SemanticsNode): Int {
        val window = window.decorView
        // The bitmap has the decor view's size, so boundsInWindow coordinates index it directly.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        return node.boundsInWindow.center.let { bitmap.getPixel(it.x.toInt(), it.y.toInt()) }
    }
}
