/*
 * A plain two-valued enum whose ordinals follow declaration order, with Totp first.
 */
package app.auth.client

/** The kind of a multi-factor device: an authenticator app code or a security key. */
enum class MfaMethod {
    Totp,
    WebAuthn,
}
