package chat

data class CitationClicked(
    val item: ChatUiItem,
    val cardAttachmentId: String
) : CardAction {
    /**
     * Prints the attachment id as its CardAttachmentId value class prints.
     */
    override fun toString(): String =
        "CitationClicked(item=$item, cardAttachmentId=CardAttachmentId(id=$cardAttachmentId))"
}
