package player

/** A player's state: its [playback]. */
class PlayerState(val playback: Any?)
