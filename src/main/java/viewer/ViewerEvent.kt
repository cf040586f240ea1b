package viewer

/** What the user does on the image viewer's media. */
sealed interface ViewerEvent {
    /** The media was tapped: the viewer's controls are shown or hidden. */
    data object MediaClicked : ViewerEvent

    /** The media card's label was tapped: its text is handed on. */
    data class LabelClicked(val label: String) : ViewerEvent
}
