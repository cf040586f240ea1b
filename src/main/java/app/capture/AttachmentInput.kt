package app.capture

/**
 * Attachment picker input: current attachments, whether buttons are enabled, and callbacks for the
 * three sources and removal.
 */
data class AttachmentInput(

    /** Currently attached files */
    val attachments: Set<Attachment>,

    /** Whether the attachment buttons are enabled */
    val buttonEnabled: Boolean,

    /** Callback to launch the media picker */
    val onMediaPickerLaunched: () -> Unit,

    /** Callback to launch the file picker */
    val onFilePickerLaunched: () -> Unit,

    /** Callback to launch the camera */
    val onCameraLaunched: () -> Unit,

    /** Callback to remove an attachment */
    val onRemoveAttachment: (Attachment) -> Unit,

) {

}
