package model

/** A picture the image viewer shows: where it is fetched from, and what is known of it. */
data class Media(val url: String, val details: MediaDetails = MediaDetails())

/** What is known of a viewer's media: its description, and whether moderation withheld it. */
data class MediaDetails(val description: String = "", val isModerated: Boolean = false)
