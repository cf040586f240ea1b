package chat

/**
 * Event for tapping media; selectedIndex indexes into items and is not range-checked here.
 */
data class MediaClicked(val items: List<Media>, val selectedIndex: Int) : ChatEvent
