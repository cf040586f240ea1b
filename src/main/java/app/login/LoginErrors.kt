package app.login

/**
 * The SSO login hint a failed sign-in call carries, when the server answers that the account signs in through SSO.
 * No file tells how the server's error details put it, so none is read: the failure is handled as a plain failure.
 */
internal fun ssoLoginHintOf(throwable: Throwable): String? = null
