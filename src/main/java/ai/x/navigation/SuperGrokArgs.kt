/*
 * Serializable navigation arguments carrying only a required source string.
 */
package ai.x.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SuperGrokArgs(val source: String) : GrokRootNavigationArgs
