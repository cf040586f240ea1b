package app.feed

/**
 * A picture picked from the create button: carries its URI as a string, not a parsed Uri.
 */
internal data class CreateImagePicked(val imageUri: String) : AppAction
