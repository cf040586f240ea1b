package app.attachments

import kotlinx.serialization.Serializable

/** A file attached to the conversation's input: its id and where it came from. */
@Serializable
data class Attachment(val fileId: String, val source: String)
