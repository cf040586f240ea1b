package app.feed

/**
 * Carries the picked image's URI as a string, not a parsed Uri.
 */
internal data class OnUserImagePicked(val imageUri: String) : AppAction
