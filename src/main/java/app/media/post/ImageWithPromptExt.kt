package app.media.post

/** True when the image is the user's own upload: it comes from a local content URI. */
fun ImageWithPrompt.isUserUpload(): Boolean = image.localContentUri != null
