/*
 * Opens the feed with one video post through FeedDriver and checks the user's ExoPlayer. The post
 * plays with its separate audio merged in, keeps its item across a pause and resume, and after an
 * upscale switches to the HD file in the same player. A second case plays a post whose video is a
 * single still image through to its end. The playback component is read out of UserComponentHolder
 * by reflection.
 */
package app.player2

import ai.x.grok.GrokApplication
import ai.x.grok.R
import app.di.AppComponent2
import app.imagine.feed.FeedDriver
import app.imagine.feed.FeedDriver.Companion.button
import app.imagine.feed.FeedDriver.Companion.tag
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MergingMediaSource
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.MediaPost
import pellevo.MediaPostType
import user.UserComponentHolder

/** A finished video of the feed's main media plays in the user's player, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MainMediaVideoTest {
    /**
     * The driver owns the activity controller, the services the post is added to, and the start
     * rule set up below.
     */
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    @get:Rule val start = feed.setUp()

    @Test
    fun anOpenedVideoPostPlaysWithItsAudioAndItsUpscaleReplacesItWithTheHdVideo() {
        // The base of every media, thumbnail and audio URL, read from a system property. The
        // services serve files under it.
        val assets = System.getProperty("assets.url")
        standIns.services.addPost(
            MediaPost(
                id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_VIDEO,
                media_url = assets + "videos/p1.mp4", thumbnail_image_url = assets + "images/p1.png", audio_urls = listOf(assets + "audio/p1.m4a"),
            ),
        )
        val activity = feed.openFeed()
        feed.awaitNode(tag("main_video"))
        val player = playback().exoPlayerProvider.getExoPlayer()
        // The current item's URI as a string, or null when nothing is loaded.
        val playing = { player.currentMediaItem?.localConfiguration?.uri?.toString() }
        // Waits for the SD file before asserting, because the player loads it asynchronously.
        feed.await { playing() == assets + "videos/p1.mp4" }
        assertTrue(player.playWhenReady)
        // The post has audio_urls, so video and audio are combined into a MergingMediaSource.
        assertTrue(playback().currentSource.get() is MergingMediaSource)

        // Back on the screen (its lifecycle resumes again) the player keeps its item: it is not given it again.
        var changes = 0
        // Attached before the pause and resume, so any re-setting of the item would be counted.
        player.addListener(object : Player.Listener { override fun onMediaItemTransition(item: MediaItem?, reason: Int) { changes++ } })
        feed.controller.pause().resume()
        // One waiting pass lets the lifecycle work settle before the count is checked.
        feed.await { true }
        assertEquals(0, changes)

        // The upscaled video is shown in HD: its source replaces the SD one in the same player.
        feed.click(button(activity.getString(R.string.imagine_upscale)))
        feed.await { playing() == assets + "videos/p1-hd.mp4" }
        assertTrue(player.playWhenReady)
        // The upscale causes exactly one transition and leaves one item, so the HD source replaced
        // the SD one rather than being queued after it.
        assertEquals(listOf(1, 1), listOf(changes, player.mediaItemCount))
    }

    @Test
    fun aFinishedVideoPlaysToItsEnd() {
        val assets = System.getProperty("assets.url")
        // The stand-in's finished videos are one still frame (no encoder runs here), which the player decodes as an image
        // (media3's BitmapUtil reads its orientation with androidx's ExifInterface): decoded, it plays to its end.
        standIns.services.media["videos/p1.mp4"] = stubs.solidPng("a cat", 0, 64, 64)
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_VIDEO,
            media_url = assets + "videos/p1.mp4", thumbnail_image_url = assets + "images/p1.png"))
        feed.openFeed()
        feed.awaitNode(tag("main_video"))
        val player = playback().exoPlayerProvider.getExoPlayer()
        // Waits for either an error or the end, so a failed decode ends the wait and is reported
        // by the next assertion instead of timing out.
        feed.await { player.playerError != null || player.playbackState == Player.STATE_ENDED }
        assertEquals(null, player.playerError)
    }

    /**
     * noOpProviderFactory holds both the exoPlayerProvider and the currentSource used above.
     */
    private fun playback() = userComponent().noOpProviderFactory.get()

    private fun userComponent(): AppComponent2 {
        val holder = (RuntimeEnvironment.getApplication() as GrokApplication).component().userComponentHolder
        // userComponent is a private field read by reflection. playback() is only called after the
        // feed is open.
        return UserComponentHolder::class.java.getDeclaredField("userComponent").apply { isAccessible = true }.get(holder) as AppComponent2
    }
}
