/*
 * Carries out one LoginAction at a time. It opens OAuth URLs in an external viewer, shows a toast
 * for each error action, and runs Credential Manager requests whose outcome goes back to the
 * LoginComponent. LaunchOAuthEffect feeds it each action from the component's event flow. A
 * LoginAction that matches none of the branches is ignored.
 */
package app.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.credentials.CredentialManager
import ai.x.grok.R
import logging.Logger

class OpenOAuthUrlEffect(
    private val context: Context,
    private val handler: LoginComponent
) : suspend (LoginAction) -> Unit {
    override suspend fun invoke(result: LoginAction) {
        when (result) {
            is OpenOAuthUrl -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(result.url)
                )
                Logger.d { "Opening OAuth URL: ${result.url}" }
                // Tries the direct view intent first; the chooser runs only when no activity
                // resolves that intent. If the chooser also finds nothing, the user gets a toast,
                // so the failure never escapes invoke.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.d { "Direct intent failed, falling back to chooser for URL: ${result.url}" }
                    try {
                        val chooserIntent = Intent.createChooser(
                            intent,
                            "Open with"
                        )
                        context.startActivity(chooserIntent)
                    } catch (chooserException: ActivityNotFoundException) {
                        Logger.e { "Failed to open OAuth URL even with chooser: ${result.url}, Error: ${chooserException.message}" }
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.no_apps_can_handle_this_url),
                            0
                        ).show()
                    }
                }
            }

            // Unlike the named string resources in the other branches, this message is looked up
            // by a numeric resource id.
            LoginFailed -> Toast.makeText(
                context,
                context.resources.getString(2131820660),
                0
            ).show()

            CredentialCreationFailed -> Toast.makeText(
                context,
                context.resources.getString(R.string.error_while_creating_credentials),
                0
            ).show()

            UnexpectedCredentialType -> Toast.makeText(
                context,
                context.resources.getString(R.string.unexpected_response_type_checking_error),
                0
            ).show()

            // This cancellation message is the only toast shown with LENGTH_LONG; every other
            // toast passes 0.
            GoogleSignInCancelled -> {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.cancelled_logging_in_with_google),
                    android.widget.Toast.LENGTH_LONG
                ).show()
            }

            UnknownError -> Toast.makeText(
                context,
                context.resources.getString(R.string.unknown_error),
                0
            ).show()

            NoGoogleAccount -> Toast.makeText(
                context,
                context.resources.getString(R.string.no_google_account_found),
                0
            ).show()

            is RequestCredential -> {
                // getCredential suspends until the system credential flow finishes. The handler
                // then receives the provider with either the response or the caught exception,
                // never both.
                try {
                    val credentialManager = CredentialManager.create(context)
                    val request =
                        result.request
                    val response =
                        credentialManager.getCredential(
                            context,
                            request
                        )
                    handler.onCredentialResult(result.provider, response, null)
                } catch (e: Exception) {
                    handler.onCredentialResult(result.provider, null, e)
                }
            }
        }
    }
}
