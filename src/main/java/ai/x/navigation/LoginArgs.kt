/*
 * Serializable login navigation arguments in which every field is optional and defaults to null.
 */
package ai.x.navigation

import kotlinx.serialization.Serializable

@Serializable
data class LoginArgs(
    val redirectSource: LoginRedirectSource? = null,
    val code: String? = null,
    val state: String? = null,
    val error: String? = null,
    val sessionCookie: String? = null,
) : GrokRootNavigationArgs
