package app.media.post

/** True when the image is the user's own upload: it comes from a local content URI. */
fun ImageWithPrompt.isUserUpload(): Boolean = image.localContentUri != null

/** True when there is an image to show: a served URL or a local one. */
val ImageWithPrompt.isImageDisplayable: Boolean get() = image.url.isNotEmpty() || image.localContentUri != null
