package app.thumbnails

import app.model.MediaKey

/** A list row's model: its media key, title, whether it is a video, and a detail line under the title (null: none). */
data class ThumbnailModel(val key: MediaKey, val title: String, val isVideo: Boolean, val detail: String?)
