package editor

import app.attachments.Attachment

/** The editor's event of an [attachment] selected. */
data class AttachmentSelected(val attachment: Attachment) : EditorEvent
