/*
 * Defines the one-shot actions the login component emits for its effect to carry out: fixed
 * failure and reset signals as singleton objects, an error message, and a credential request.
 */
package app.login

import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest

/** What the login screen asks its effect (OpenOAuthUrlEffect) to do: open a page, show a message, ask for a credential. */
abstract class LoginAction

object LoginFailed : LoginAction()

/** Back to the idle login screen, with no message. */
object ResetAction : LoginAction()

object CredentialCreationFailed : LoginAction()

/** The credential came back in a type the screen can't read. */
object UnexpectedCredentialType : LoginAction()

object GoogleSignInCancelled : LoginAction()

object UnknownError : LoginAction()

object NoGoogleAccount : LoginAction()

object NoMfaDevices : LoginAction()

object MfaDevicesUnavailable : LoginAction()

/**
 * Carries its message text as a payload; every other failure here is a fixed object with no
 * payload.
 */
data class ShowError(val error: String) : LoginAction()

/** Asks Credential Manager for a credential; the answer goes back, with the option asked, to [LoginComponent.onCredentialResult]. */
data class RequestCredential(val request: GetCredentialRequest, val provider: CredentialOption) : LoginAction()
