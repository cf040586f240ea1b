package app.share

/**
 * Represents a URL that can be shared.
 *
 * @property url The URL to be shared.
 */
data class ShareUrl(val url: String) : ShareContent
