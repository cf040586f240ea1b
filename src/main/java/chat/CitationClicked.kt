package chat

data class CitationClicked(
    val item: ChatUiItem,
    val cardAttachmentId: String
) : CardAction {
    /**
     * Prints the attachment id through describeId rather than raw.
     */
    override fun toString(): String =
        "CitationClicked(item=$item, cardAttachmentId=CardAttachmentId(id=$cardAttachmentId))"
}
