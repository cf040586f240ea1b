package app.media.post

import kotlinx.serialization.Serializable

/**
 * A picture the media pager shows (MediaPagerArgs' items): where it is fetched from, saved from and shared from; the
 * prompt it was made from, if it was made, and what is said of it, which its card labels it by.
 */
@Serializable
data class MediaItem(val url: String, val prompt: String? = null, val description: String = "")
