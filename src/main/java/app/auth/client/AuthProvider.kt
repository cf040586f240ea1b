/*
 * Two providers as plain constants, with no data attached.
 */
package app.auth.client

/** The providers whose sign-in page is opened in the browser (Google signs in on the device). */
enum class AuthProvider {
    TWITTER,
    SSO,
}
