/*
 * Holds the MFA options, the chosen one and the entered code.
 */
package app.login

data class Mfa(
    val options: List<GrokMfaItem>,
    val selectedOption: GrokMfaItem?,
    val code: String?
)
