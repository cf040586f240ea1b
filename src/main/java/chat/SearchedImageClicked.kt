package chat

/** A searched image shown inline in an answer's text was tapped: its card's id, in the answer's item. */
data class SearchedImageClicked(
    val item: ChatUiItem,
    val imageId: String,
) : CardAction
