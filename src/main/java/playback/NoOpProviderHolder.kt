/*
 * Supplies a PlaybackController built on the graph's Context.
 */
package playback

import android.content.Context
import app.di3.PlaybackController
import dagger.internal.Factory
import javax.inject.Provider

/** The user graph's factory of its [PlaybackController] (AppComponent2's noOpProviderFactory, one per user). */
class NoOpProviderHolder(private val context: Provider<Context>) : Factory<PlaybackController> {
    /**
     * Every call resolves the Context again and makes a new controller. Any sharing comes only
     * from how the graph scopes this factory.
     */
    override fun get(): PlaybackController = PlaybackController(context.get())
}
