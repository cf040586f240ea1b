/*
 * Forwards lifecycle-style callbacks to one target and chooses what to do by kind. Kind 0 passes
 * a() on to the target's a(). Kind 1 launches the ScreenModel's onResumed in its own scope on e().
 * Kind 2 moves the target's x to DESTROYED, CREATED, STARTED or RESUMED, depending on the
 * callback. Any other kind reports an image-feed-opened analytics event on e(). The target is cast
 * on each call, so a target whose type doesn't match its kind fails with ClassCastException when
 * that callback fires, and callbacks a kind doesn't handle do nothing.
 */
package analytics

import androidx.lifecycle.Lifecycle
import feed.CustomVideoMode
import feed.ImageSource
import app.media.post.ImageUpload
import feed.MainFeed
import app.media.post.MainMediaOnly
import feed.NamedVideoMode
import app.media.post.OpenPost
import app.media.post.RabbitHole
import app.imagine.feed.ImageFeedComponent
import kotlinx.coroutines.launch
import screen.ScreenModel
import app.analytics.AnalyticsEvent

class DelegatingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : c9.b_2 {

    constructor(lifecycle: c9.d_2, target: I8.d_2, kind: Int) : this(kind, target)

    override fun a() {
        when (this.kind) {
            0 -> (this.target as b9.a_2).a()
            2 -> (this.target as Xc.a_2).x.i(Lifecycle.State.DESTROYED)
        }
    }

    override fun b() {
        when (this.kind) {
            2 -> (this.target as Xc.a_2).x.i(Lifecycle.State.CREATED)
        }
    }

    override fun c() {
        when (this.kind) {
            2 -> (this.target as Xc.a_2).x.i(Lifecycle.State.CREATED)
        }
    }

    override fun e() {
        when (this.kind) {
            0 -> Unit
            1 -> {
                val model = this.target as ScreenModel
                model.scope.launch { model.onResumed() }
            }
            2 -> (this.target as Xc.a_2).x.i(Lifecycle.State.RESUMED)
            else -> {
                val component = this.target as ImageFeedComponent
                val analytics = component.analytics
                val event = AnalyticsEvent.IMAGE_FEED_OPENED
                val config = component.seedConfig
                val params = buildMap<String, String> {
                    val isMainFeed = config is MainFeed

                    // With no else branch, this when must cover every possible config type to
                    // compile, so a new config type needs a name here.
                    val typeName = when (config) {
                        is MainFeed -> "main_feed"
                        is RabbitHole -> "rabbit_hole"
                        is MainMediaOnly -> "main_media_only"
                        is ImageUpload -> "image_upload"
                        is OpenPost -> "open_post"
                    }
                    put("type", typeName)

                    // URL and prompt are added only when non-blank, so empty values leave their
                    // keys out of the event.
                    if (config is ImageSource) {
                        config.image().media.url.takeIf { it.isNotBlank() }?.let { put("image_url", it) }
                        config.image().prompt.takeIf { it.isNotBlank() }?.let { put("image_prompt", it) }
                    }

                    // Only ImageUpload and OpenPost add further keys; the other three types send
                    // nothing beyond what was put above.
                    if (!isMainFeed && config !is RabbitHole && config !is MainMediaOnly) {
                        if (config is ImageUpload) {
                            put("upload_source", config.uploadSource.key())

                            // For example, an ImageUpload with no mode sends type=image_upload,
                            // its upload_source key and video_gen_mode=normal.
                            val modeName = when (val mode = config.caldaZaMode) {
                                is CustomVideoMode -> "custom"
                                is NamedVideoMode -> mode.name
                                null -> "normal"
                            }
                            put("video_gen_mode", modeName)
                        } else {
                            // A type that reaches this point and is not an OpenPost throws, so no
                            // partial event is sent.
                            if (config !is OpenPost) {
                                throw NoWhenBranchMatchedException()
                            }
                            put("post_id", config.postId)
                        }
                    }
                }

                analytics.trackEvent(event, params)
            }
        }
    }

    override fun f() {
        when (this.kind) {
            2 -> (this.target as Xc.a_2).x.i(Lifecycle.State.STARTED)
        }
    }

    override fun h() {
        when (this.kind) {
            2 -> (this.target as Xc.a_2).x.i(Lifecycle.State.STARTED)
        }
    }

}
