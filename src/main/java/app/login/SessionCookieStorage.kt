/*
 * One mutable nullable string, selection, starting as null.
 */
package app.login

/** Keeps the OAuth cookie of a sign-in page while the browser is open, for the code that comes back by the login link. */
class SessionCookieStorage {
    var selection: String? = null
}
