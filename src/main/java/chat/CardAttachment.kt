package chat

/** A card attached to an answer, by its CardAttachmentId. */
sealed interface CardAttachment
