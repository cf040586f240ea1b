/*
 * Holds one MFA device's id, name, method and optional last-use time.
 */
package app.auth.client

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class MfaDevice(
    val id: String,
    val name: String,
    val type: MfaMethod,
    val lastUsed: Instant?
)
