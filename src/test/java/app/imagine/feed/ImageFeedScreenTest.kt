/*
 * Runs the whole app through `FeedDriver` on a tall 360 by 1600 dp screen, with two tests on a 640
 * dp screen. It checks the image feed by its Compose semantics: content descriptions carry an
 * image's prompt, text nodes show group headers and messages, and test tags name the prompt field,
 * the grid, the edit field and the main media. Each test first sets `standIns` (public posts,
 * images per prompt, image limit, rejected words). It then opens the feed by Imagine's landing
 * link or post p1's link, types through `send`, and waits with `awaitNode`. Some tests read the
 * feed component's state, preference store or the user component's player directly.
 */
package app.imagine.feed

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.navigation.ImageFeedArgs
import app.analytics.BooleanFlag
import app.feed.FeedMode
import app.grok.realtime.ContentType
import app.di.AppComponent2
import app.media.post.RabbitHole
import app.result2.Success
import com.statsig.androidsdk.Statsig
import org.robolectric.RuntimeEnvironment
import testing.StatsigOnce
import user.UserComponentHolder
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import java.time.Instant
import pellevo.MediaPost
import pellevo.MediaPostType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The image feed as the app opens it (Imagine's landing link, the main feed, on the root stack; a post's link for its
 * image), driven through its screen against the stand-ins.
 * A tall screen: the feed's grid composes the cards that are on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ImageFeedScreenTest {
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    /**
     * The driver's rule finishes each test's activity, then closes the servers.
     */
    @get:Rule val start = feed.setUp()

    @Test
    fun theFeedOpensOnPublicPostsAPromptShowsItsGeneratedImagesAndATappedOneOpensItsOwnFeed() {
        standIns.web.imagesPerPrompt = 2
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p1.jpg"))
        feed.openFeed(FeedDriver.LANDING)
        // The feed opens on the public feed's posts (without its gate, no gallery of the device's photos).
        feed.awaitNode { nodes -> nodes.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a cat") }
        // Only the activity's own content root is searched for the gallery's tag.
        assertEquals(null, FeedDriver.find(feed.roots().first(), FeedDriver.tag("local_gallery")))

        feed.send("a red fox")

        // The prompt's group heads the images the socket stand-in made for it.
        feed.awaitNode { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "a red fox" } }
        // The feed scrolls up to it, under the public posts: the grid makes the cards that are on the screen.
        val fox: (SemanticsNode) -> Boolean = { nodes -> nodes.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a red fox") }
        // The feed's card: its picture within.
        val card = feed.awaitNode { it.config.getOrNull(SemanticsActions.OnClick) != null && FeedDriver.find(it, fox) != null }

        // A tapped image opens its own feed above, which asks the socket for more of its prompt.
        card.config[SemanticsActions.OnClick].action!!()
        // The tapped card's feed sits on top with a `RabbitHole` seed.
        val top = feed.awaitTop { it is ImageFeedArgs && it.seedConfig is RabbitHole }
        assertEquals("a red fox", ((top as ImageFeedArgs).seedConfig as RabbitHole).mainImageWithPrompt.prompt)
        feed.awaitNode { nodes -> nodes.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a red fox") }
    }

    @Test
    fun aPromptOverAnOpenedPostMakesACustomVideoOfIt() {
        // A relative media URL, unlike the other tests' full URLs.
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "images/p1.png"))
        // With no link given, the feed opens on post p1.
        val activity = feed.openFeed()
        feed.awaitNode(FeedDriver.tag("main_media"))

        // The post's image is shown alone: the typed prompt makes a custom video of it (a known age first), not images.
        feed.send("the cat waves")
        // A birth year is entered before the video can go on.
        feed.awaitNode(FeedDriver.tag("birth_year")).config[SemanticsActions.SetText].action!!(AnnotatedString("1990"))
        feed.click(FeedDriver.button(activity.getString(R.string.imagine_continue)))
        // The flow is done once a button labelled with the upscale string shows.
        feed.awaitNode(FeedDriver.button(activity.getString(R.string.imagine_upscale)))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aSentPromptsGroupIsScrolledUpTo() {
        standIns.web.imagesPerPrompt = 12
        // The limit equals the images per prompt, so the prompt's twelve images all arrive.
        standIns.web.imageLimit = 12
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p1.jpg"))
        feed.openFeed(FeedDriver.LANDING)
        feed.awaitNode { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a cat") }

        // On a phone's screen the prompt's group, under the public posts, is scrolled up to: its
        // header comes to the grid's top (twelve images: enough under it to scroll that far).
        feed.send("a red fox")
        // The grid's bounds are read once, as the reference for the header's position.
        val grid = feed.awaitNode(FeedDriver.tag("image_feed")).boundsInRoot
        // The header's top must lie between the grid's top and one header height below it.
        feed.awaitNode { FeedDriver.text("a red fox")(it) && it.boundsInRoot.top - grid.top in 0f..it.boundsInRoot.height }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aSecondPromptDropsTheFirstOnesImagesNotYetOnTheScreen() {
        // No limit is set here, so both prompts get their images.
        standIns.web.imagesPerPrompt = 12
        feed.openFeed(FeedDriver.LANDING)
        feed.send("a red fox")
        // The fox group's items, read from the feed component's state.
        fun foxes() = (feed.topFeed().state.value.imageFeedState.groups as Success).data.first { it.prompt?.text == "a red fox" }.items
        val fox: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a red fox") }
        // Counts the fox images composed in the activity's tree; the grid composes only the cards
        // it lays out.
        fun onScreen(node: SemanticsNode): Int = (if (fox(node)) 1 else 0) + node.children.sumOf { onScreen(it) }
        // Waits until all twelve have arrived and some are composed.
        feed.await { foxes().size == 12 && onScreen(feed.roots().first()) > 0 }
        val seen = onScreen(feed.roots().first())

        // A phone's screen shows some of the twelve: the next prompt's group comes right after those, the others are gone.
        feed.send("a blue whale")
        feed.awaitNode(FeedDriver.text("a blue whale"))
        // At least the images that were composed stay, but not all twelve: with six seen, the size
        // must be from 6 to 11.
        assertEquals(true, foxes().size in seen until 12)
    }

    @Test
    fun anImageLikedInTheFeedIsShownLikedAndCanBeUnliked() {
        standIns.web.imagesPerPrompt = 1
        feed.openFeed(FeedDriver.LANDING)
        feed.send("a green owl")

        // The like goes through the action gate to the like repository, whose liked posts mark the feed's item.
        val isLike: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        val isLiked: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        feed.awaitNode(isLike).config[SemanticsActions.OnClick].action!!()
        // Unliking waits for the server's id of the post liked under a temporary one.
        feed.awaitNode(isLiked).config[SemanticsActions.OnClick].action!!()
        // Done once no node in any root is On.
        feed.awaitNode { root -> FeedDriver.find(root, isLiked) == null }
    }

    @Test
    fun aRateLimitShowsTheBannerWhoseTapOpensTheSubscription() {
        standIns.web.imagesPerPrompt = 2
        // Two images per prompt but a limit of one, so the prompt's request is refused with a rate
        // limit.
        standIns.web.imageLimit = 1
        val activity = feed.openFeed(FeedDriver.LANDING)

        feed.send("a blue whale")

        val limit = listOf(activity.getString(R.string.grpc_error_ratelimited_free))
        // The banner is a node whose direct child's texts are exactly the rate-limit message.
        val banner = feed.awaitNode { node -> node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == limit } }
        banner.config[SemanticsActions.OnClick].action!!()
        // The tap has opened the subscription screen once its title shows.
        feed.awaitNode { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == listOf(activity.getString(R.string.supergrok_title)) }
    }

    @Test
    fun aRejectedPromptShowsTheModerationSnackbarWithIt() {
        standIns.web.rejectedWords += "forbidden"
        val activity = feed.openFeed(FeedDriver.LANDING)

        feed.send("a forbidden teapot")

        // The snackbar's text is the moderation message formatted with the prompt.
        feed.awaitNode(FeedDriver.text(activity.getString(R.string.image_moderation_error, "a forbidden teapot")))
    }

    @Test
    fun aTappedPromptFillsTheField() {
        standIns.web.imagesPerPrompt = 1
        feed.openFeed(FeedDriver.LANDING)
        feed.send("a brass key")

        // The prompt heads its group (the first commit's StickyHeaderContent): tapped, it puts its text in the field.
        feed.click { FeedDriver.text("a brass key")(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The prompt field's editable text now equals the tapped prompt.
        feed.awaitNode { FeedDriver.tag("image_prompt")(it) && it.config.getOrNull(SemanticsProperties.EditableText)?.text == "a brass key" }
    }

    @Test
    fun aLongPressedPromptIsEditedInItsHeaderWhoseSendAsksForTheEditedPromptsImages() {
        standIns.web.imagesPerPrompt = 1
        feed.openFeed(FeedDriver.LANDING)
        feed.send("a brass key")

        // Long pressed, the group's prompt is a field holding its text, and the feed is in prompt entry: the feed's own
        // field sends nothing then.
        feed.awaitNode { FeedDriver.text("a brass key")(it) && it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!()
        // The edit field shows the prompt's text as editable.
        val edit = feed.awaitNode { FeedDriver.tag("prompt_edit")(it) && it.config.getOrNull(SemanticsProperties.EditableText)?.text == "a brass key" }
        assertEquals(FeedMode.PromptEntry, feed.topFeed().state.value.feedMode)
        // Sent in prompt entry, this text never reaches the socket; the check below on sent items
        // shows it.
        feed.send("a tin whistle")

        // Sent, the edited prompt asks the socket for its images as an edit, and heads their group; the field goes.
        edit.config[SemanticsActions.SetText].action!!(AnnotatedString("a brass key on a ring"))
        // The IME action on the edit field sends the edited prompt.
        feed.awaitNode(FeedDriver.tag("prompt_edit")).config[SemanticsActions.OnImeAction].action!!()
        feed.awaitNode { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a brass key on a ring") }
        // Only text items are kept; each is paired with its image-edit flag.
        val sent = standIns.web.imagineItems.filter { it.type == ContentType.TEXT }
        // The first prompt goes out as a plain prompt and the edit goes out flagged; "a tin
        // whistle" is absent.
        assertEquals(listOf("a brass key" to false, "a brass key on a ring" to true), sent.map { it.text to it.properties?.isImageEdit })
        assertEquals(FeedMode.Collapsed, feed.topFeed().state.value.feedMode)
        // The edit field is gone from the activity's tree.
        assertEquals(null, FeedDriver.find(feed.roots().first(), FeedDriver.tag("prompt_edit")))
    }

    @Test
    fun aSecondPromptShowsItsOwnImages() {
        standIns.web.imagesPerPrompt = 2
        feed.openFeed(FeedDriver.LANDING)
        feed.send("a copper teapot on a windowsill")
        feed.awaitNode { nodes -> nodes.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a copper teapot on a windowsill") }

        // The second prompt's images come into its own group, however fast the socket answers, as the first cards under
        // its prompt: the placeholders it showed while it waited are gone.
        feed.send("three paper boats on a pond")
        // Any node described by the second prompt is one of its images.
        val boats: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("three paper boats on a pond") }
        fun images(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf(boats)) + node.children.flatMap { images(it) }
        // Collects every such node, depth-first, and waits until at least two are composed.
        feed.await { images(feed.roots().first()).size >= 2 }
        val header = feed.awaitNode(FeedDriver.text("three paper boats on a pond")).boundsInRoot
        // Each image's top must lie less than one image height below the header's bottom, i.e. in
        // the first row under its header.
        assertEquals(true, images(feed.roots().first()).all { it.boundsInRoot.top - header.bottom < it.boundsInRoot.height })
    }

    @Test
    fun theFeedScrolledToItsEndAsksForMoreOfItsLastPrompt() {
        // Twelve images, more than the screen holds; more would pass the stand-in's limit, whose answer shows the banner.
        standIns.web.imagesPerPrompt = 12
        standIns.web.imageLimit = 12
        // This test opens on the landing link, so the feed opens as the main feed.
        val activity = feed.openFeed(FeedDriver.LANDING)
        feed.send("a field of sunflowers")
        feed.awaitNode { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a field of sunflowers") }

        // Scrolled to its end (again as images come in), the feed asks the socket for more of the last prompt.
        val limit = listOf(activity.getString(R.string.grpc_error_ratelimited_free))
        // The grid node is scrolled by 100,000 px inside the predicate, on every turn, so the feed
        // keeps reaching its end as images arrive. The wait ends when a node's direct child holds
        // the rate-limit message.
        feed.awaitNode { node ->
            if (node.config.getOrNull(SemanticsProperties.TestTag) == "image_feed") node.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f)
            node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } == limit }
        }
    }

    @Test
    fun thePublicFeedOpensOnItsFirstPageAndScrolledToItsEndLoadsTheNextAfterIt() {
        // Forty-five public posts: the feed's first page holds the newest twenty.
        val start = Instant.now()
        // Each post is one second older than the last, so p1 is the newest and p45 the oldest.
        for (i in 1..45) {
            standIns.services.addPost(MediaPost(id = "p$i", create_time = start.minusSeconds(i.toLong()), prompt = "post $i",
                media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p$i.jpg"))
        }
        // Every item's prompt in feed order, across all groups.
        fun posts() = (feed.topFeed().state.value.imageFeedState.groups as? Success)?.data.orEmpty().flatMap { it.items }.map { it.prompt }
        feed.openFeed(FeedDriver.LANDING)
        feed.awaitNode { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("post 1") }
        // A second later it still holds the first page alone, from its top.
        val opened = System.currentTimeMillis() + 1_000
        feed.await { System.currentTimeMillis() > opened }
        // Still exactly the first page: posts 1 to 20, newest first.
        assertEquals((1..20).map { "post $it" }, posts())

        // Scrolled to its end, the feed asks for the next page, drawn after the first.
        feed.awaitNode { node ->
            if (node.config.getOrNull(SemanticsProperties.TestTag) == "image_feed") node.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f)
            // "post 40" is the last of the second page (21 to 40), so it shows once that page has
            // loaded.
            node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("post 40")
        }
        // Every loaded post, in order from post 1, with nothing missing or repeated.
        assertEquals((1..posts().size).map { "post $it" }, posts())
    }

    @Test
    fun aCardsRetryAsksForItsPicturesVideoWhichPlaysByItselfUnderTheAutoplayGate() {
        standIns.web.imagesPerPrompt = 1
        StatsigOnce.start()
        // Turns the feed's video autoplay gate on for this test.
        Statsig.overrideGate(BooleanFlag.ANDROID_IMAGINE_FEED_VIDEO_AUTOPLAY.key, true)
        feed.openFeed(FeedDriver.LANDING)
        feed.send("a silver moth")
        val moth: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a silver moth") }
        val card = feed.awaitNode { it.config.getOrNull(SemanticsActions.OnClick) != null && FeedDriver.find(it, moth) != null }

        // A finished picture without a video offers to make one (no gate for the normal mode): the video is asked for.
        val video = "/pellevo.Chat/CreateConversationAndRespond"
        assertEquals(false, standIns.services.calls.any { it.first == video })
        // The first clickable node inside the card, in pre-order, other than the card itself.
        val retry = FeedDriver.find(card) { it !== card && it.config.getOrNull(SemanticsActions.OnClick) != null }!!
        retry.config[SemanticsActions.OnClick].action!!()
        feed.await { standIns.services.calls.any { it.first == video } }

        // Made, the card's video plays by itself in the user's player (the feed has no main media here).
        val player = playback().exoPlayerProvider.getExoPlayer()
        // Done once the player's current item's URI contains "/videos/".
        feed.await { player.currentMediaItem?.localConfiguration?.uri?.toString()?.contains("/videos/") == true }
        // No main video is shown in any root.
        assertEquals(null, feed.roots().firstNotNullOfOrNull { FeedDriver.find(it, FeedDriver.tag("main_video")) })
    }

    @Test
    fun aNewUserSeesTheUploadTooltipUntilDismissingItAndNotAtTheNextStart() {
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p1.jpg"))
        val activity = feed.openFeed()
        val tooltip = FeedDriver.text(activity.getString(R.string.imagine_upload_tooltip))
        // Tapped, the tooltip above the upload button goes, and its seen flag is stored.
        feed.click { it.config.getOrNull(SemanticsActions.OnClick) != null && FeedDriver.find(it, tooltip) != null }
        feed.await { FeedDriver.find(feed.roots().first(), tooltip) == null }
        // `getBoolean` suspends, so it is read under `runBlocking`.
        assertEquals(true, runBlocking { feed.topFeed().preferenceStore.getBoolean("has_seen_image_upload_tooltip") })

        // The next start's feed draws its posts without it.
        feed.finish()
        feed.openFeed()
        feed.awaitNode { nodes -> nodes.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a cat") }
        assertEquals(null, FeedDriver.find(feed.roots().first(), tooltip))
    }

    private fun playback() = userComponent().noOpProviderFactory.get()

    private fun userComponent(): AppComponent2 {
        val holder = (RuntimeEnvironment.getApplication() as GrokApplication).component().userComponentHolder
        // Reads the holder's private `userComponent` field by reflection.
        return UserComponentHolder::class.java.getDeclaredField("userComponent").apply { isAccessible = true }.get(holder) as AppComponent2
    }
}
