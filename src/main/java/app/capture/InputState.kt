package app.capture

/**
 * Holds the attachments picked for the input.
 */
data class InputState(

    /** Set of picked attachments */
    val attachmentState: Set<Attachment>,

) {
}
