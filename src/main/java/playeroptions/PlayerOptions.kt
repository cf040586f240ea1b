package playeroptions

import playerstate.ComposeState

/** A video page's own state handed with its source to the player: whether it plays as soon as it is given. */
data class PlayerOptions(val autoPlay: Boolean) : ComposeState
