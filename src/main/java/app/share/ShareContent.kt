package app.share

/** What the share sheet shares: a URL, an image or a video. */
sealed interface ShareContent
