package app.auth.client

import app.composer.DateTime

/**
 * A device that has never been used has a null lastUsed.
 */
data class MfaDevice(
    val id: String,
    val name: String,
    val type: MfaMethod,
    val lastUsed: DateTime?
)
