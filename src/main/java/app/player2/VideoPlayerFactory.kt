package app.player2

import ne.c_2
import of.a_2
import app.di3.PlayerHolder

class VideoPlayerFactory(
    val mediaSourceFactory: a_2<PlayerHolder>
) : c_2<VideoPlayerComposables> {

    /**
     * Each call builds a new VideoPlayerComposables around the holder fetched at that moment.
     */
    override fun get(): VideoPlayerComposables {
        val playerHolder = mediaSourceFactory.get()
        return VideoPlayerComposables(playerHolder)
    }

    companion object
}
