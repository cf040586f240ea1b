/*
 * Creates PlayerHolders whose media source factory is resolved on first use.
 */
package player

import androidx.media3.exoplayer.source.MediaSource
import app.di3.PlayerHolder
import dagger.internal.Factory
import javax.inject.Provider

/** The user graph's factory of [PlayerHolder] (RootComponent's playerFactory); the media source factory is made on first use. */
class PlayerFactory(
    private val mediaSourceFactory: Provider<MediaSource.Factory>,
) : Factory<PlayerHolder> {
    /**
     * The lazy wrapper defers mediaSourceFactory.get() until the holder first reads it. Each
     * holder gets its own lazy, so each holder resolves the provider at most once.
     */
    override fun get(): PlayerHolder = PlayerHolder(lazy { mediaSourceFactory.get() })
}
