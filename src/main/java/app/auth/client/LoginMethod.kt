/*
 * SessionResponseMapper fills this from SignInMethod, dropping the unspecified method.
 */
package app.auth.client

/** A sign-in method an existing account already has. */
enum class LoginMethod {
    Email,
    Google,
    X,
}
