/*
 * Each get() builds a new VideoPlayerComposables, taking the PlayerHolder from the provider at
 * that call, not at construction.
 */
package app.player2

import app.di3.PlayerHolder
import dagger.internal.Factory
import javax.inject.Provider

class VideoPlayerFactory(
    val playerHolderProvider: Provider<PlayerHolder>
) : Factory<VideoPlayerComposables> {

    override fun get(): VideoPlayerComposables {
        val playerHolder = playerHolderProvider.get()
        return VideoPlayerComposables(playerHolder)
    }

    companion object
}
