/*
 * Declares the login screen's contract: a state flow the screen renders, a flow of one-off actions
 * for the screen's effect to carry out, and a handler for each user choice and for each credential
 * or code result.
 */
package app.login

import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialResponse
import app.auth.client.AuthProvider
import app.auth.client.LoginMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The login screen: its state, the actions its effects carry out, and what the user does on it. */
interface LoginComponent {
    val state: StateFlow<State>

    val events: Flow<LoginAction>

    fun onExistingMethodsDismissed()

    fun onMfaSubmit()

    fun clearMfaSelection()

    fun onProviderLogin(provider: AuthProvider, loginHint: String?)

    fun onCredentialResult(request: CredentialOption, response: GetCredentialResponse?, exception: Exception?)

    fun onCodeEntered(code: String)

    fun onSkip()

    fun onCreateNewAccount()

    fun resetLogin()

    fun selectMfaOption(option: GrokMfaItem)

    fun onEmailLogin()

    fun onExistingMethodSelected(method: LoginMethod)

    fun onGoogleLogin()
}
