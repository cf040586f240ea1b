package playback

import app.di3.PlaybackController
import app.player2.VideoPlayerComposables

/** The user's player and what draws its videos: the player pool that the main media's videos play in. */
class VideoPlayback(val player: VideoPlayerComposables, val controller: PlaybackController)
