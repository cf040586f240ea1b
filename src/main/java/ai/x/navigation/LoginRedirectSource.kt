package ai.x.navigation

import kotlinx.serialization.Serializable

/**
 * Where a login was asked from, handed to the login screen (LoginArgs.redirectSource) and carried by
 * chat error items; no caller in the tree names a kind of source.
 */
@Serializable
sealed interface LoginRedirectSource
