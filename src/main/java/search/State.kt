/*
 * Serializable value of the search text, its focus flag and profile fields; every field has a
 * default, so a bare instance is valid.
 */
package search

import kotlinx.serialization.Serializable

@Serializable
data class State(
    val searchKeyword: String = "",
    val isSearchFocused: Boolean = false,
    val profileImageUrl: String? = null,
    val profileName: String = "Grok User",
    val subscription: String? = null
)
