package chat

import ai.x.navigation.LoginRedirectSource
import kotlinx.serialization.Serializable

/**
 * Error entry in the chat log.
 *
 * [title], [message] and [showIcon] describe the displayed error, [action] is an optional
 * action attached to it, and [loginRedirectSource] is the source used for a login redirect.
 */
@Serializable
data class ErrorItem(
    val title: String? = null,
    val message: String,
    val showIcon: Boolean = true,
    val parentResponseId: String,
    val action: ErrorAction? = null,
    val loginRedirectSource: LoginRedirectSource? = null,
)
