/*
 * Describes one MFA option in a selectable list, with its value and flags.
 */
package app.login

data class GrokMfaItem(
    val id: String,
    val title: String,
    val lastUseRelativeDate: String?,
    val isKey: Boolean,
    val selected: Boolean,
    val value: String
)
