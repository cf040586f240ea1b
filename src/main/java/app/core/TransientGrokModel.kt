package app.core

/**
 * Only three fields have defaults, so callers must pass maxImageUploads, reasoningModelIdentifier
 * and deepSearchSupportsTrace explicitly, even as null.
 */
data class TransientGrokModel(
    val id: String,
    val isDefault: Boolean,
    val isOfficialModel: Boolean = false,
    val badgeText: String,
    val title: String,
    val description: String,
    val visionModelIdentifier: String? = null,
    val normalModelIdentifier: String,
    val maxImageUploads: Long?,
    val reasoningModelIdentifier: String?,
    val deepSearchSupportsTrace: Boolean?
) {
    // Title followed by the badge text in parentheses, or just the title when the badge text is blank.
    val displayTitle = if (badgeText.isNotBlank()) {
        "$title ($badgeText)"
    } else {
        // For example, title "Grok" and badge "beta" give "Grok (beta)", while a badge of "  "
        // gives "Grok".
        title
    }
}
