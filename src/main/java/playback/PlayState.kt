/*
 * Two-state play status. rememberPlayState maps the player's isPlaying flag to it.
 */
package playback

/** Whether the player plays its video now. */
enum class PlayState {
    PLAYING,
    PAUSED,
}
