package playerstate

/** A video screen's own state handed with its source to the PlaybackController (the feed's main media passes none). */
interface ComposeState
