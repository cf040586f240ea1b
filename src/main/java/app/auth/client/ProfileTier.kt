/*
 * SessionResponseMapper maps each SessionStatus to the constant at the same position.
 */
package app.auth.client

/** A session's status, in the order of the server's session status (invalid, pending MFA, confirmed). */
enum class ProfileTier {
    InvalidStatus,
    Pending,
    Confirmed,
}
