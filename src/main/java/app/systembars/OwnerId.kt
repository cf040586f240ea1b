/*
 * Wraps an owner key string: generate() gives a random UUID text, Transient one fixed shared key.
 */
package app.systembars

import java.util.UUID

@JvmInline
public value class OwnerId(public val value: String) {
    public companion object {
        public val Transient: OwnerId = OwnerId("TransientOwnerId")

        public fun generate(): OwnerId {
            return OwnerId(UUID.randomUUID().toString())
        }
    }
}
