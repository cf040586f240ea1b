/*
 * Error banner state: enabled and dismissed flags plus optional content.
 */
package app.config

internal data class ErrorBannerState(
    val enabled: Boolean,
    val dismissed: Boolean,
    val content: String?,
)
