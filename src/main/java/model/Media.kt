package model

/** A picture the image viewer shows: where it is fetched from, what is known of it, and where it came from (null: unknown). */
data class Media(val url: String, val details: MediaDetails = MediaDetails(), private val source: MediaOrigin? = null) {
    fun origin(): MediaOrigin? = source
}

/** What is known of a viewer's media: its description, and whether moderation withheld it. */
data class MediaDetails(val description: String = "", val isModerated: Boolean = false)

/** Where a viewer's media came from. */
sealed interface MediaOrigin

/** Made from a prompt. */
data class GeneratedOrigin(val prompt: String) : MediaOrigin

/** A file the user uploaded. */
data class UploadedOrigin(val fileName: String) : MediaOrigin

/** Taken from elsewhere: nothing to label it by. */
data object ExternalOrigin : MediaOrigin
