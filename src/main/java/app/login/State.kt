/*
 * Combines login, MFA and existing sign-in data with the loading and skip flags the screen reads.
 */
package app.login

data class State(
    val login: Login,
    val isMfaLoading: Boolean,
    val skipAvailable: Boolean,
    val existingSignInMethods: ExistingSignInMethods?,
    val mfa: Mfa?
)
