/*
 * Tracks login progress for the email and Google paths; every field defaults to null or false, so
 * Login() is the starting value.
 */
package app.login

import androidx.credentials.GetCredentialResponse
import ai.x.navigation.LoginArgs

data class Login(
    val provider: String? = null,
    val emailSessionCookie: String? = null,
    val isEmailLoading: Boolean = false,
    val sessionCookie: String? = null,
    val isGoogleLoading: Boolean = false,
    val args: LoginArgs? = null,
    val getCredentialResponse: GetCredentialResponse? = null
)
