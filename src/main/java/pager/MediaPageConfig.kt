package pager

import app.media.post.MediaItem
import kotlinx.serialization.Serializable

/** One page of the media pager (DelegatingComponentContext's pages): the picture it shows. */
@Serializable
data class MediaPageConfig(val item: MediaItem)
