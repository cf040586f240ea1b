package app.media.post

import kotlinx.serialization.Serializable

/** A picture the media pager shows (MediaPagerArgs' items): where it is fetched from, saved from and shared from. */
@Serializable
data class MediaItem(val url: String)
