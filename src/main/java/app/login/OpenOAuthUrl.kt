/*
 * A login action carrying the URL that OpenOAuthUrlEffect opens externally.
 */
package app.login

data class OpenOAuthUrl(val url: String) : LoginAction()
