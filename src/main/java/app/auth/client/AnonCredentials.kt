/*
 * Presents an anonymous credential as a ClientConfig. The user id serves as both the base URL and
 * the user id. Every request carries the id, challenge and signature as three headers, and
 * expiryTime is not among them.
 */
package app.auth.client

import grok.model.GrokUserId
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** An anonymous user's credential: the server's challenge signed with the user's key, valid until [expiryTime]. */
@OptIn(ExperimentalTime::class)
data class AnonCredentials(
    val userId: String,
    val challenge: String,
    val signature: String,
    val expiryTime: Instant,
) : ClientConfig {
    override val baseUrl: String get() = userId

    override val grokUserId: GrokUserId get() = GrokUserId(userId)

    override val headers: Map<String, String>
        get() = mapOf("x-anon-user-id" to userId, "x-challenge" to challenge, "x-signature" to signature)
}
