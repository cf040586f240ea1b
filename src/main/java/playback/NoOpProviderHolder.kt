package playback

import app.di3.PlaybackController
import dagger.internal.Factory

/** The user graph's factory of its [PlaybackController] (AppComponent2's noOpProviderFactory, one per user). */
object NoOpProviderHolder : Factory<PlaybackController> {
    override fun get(): PlaybackController = PlaybackController()
}
