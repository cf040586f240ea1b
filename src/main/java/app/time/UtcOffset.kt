/*
 * Wraps a java.time ZoneOffset and is serializable both through UtcOffsetSerializer and
 * java.io.Serializable; two instances are equal exactly when their offsets are.
 */
package app.time

import app.serializers.UtcOffsetSerializer
import java.time.ZoneOffset
import kotlinx.serialization.Serializable

@Serializable(with = UtcOffsetSerializer::class)
class UtcOffset(val zoneOffset: ZoneOffset) : java.io.Serializable {
    override fun equals(other: Any?): Boolean =
        other is UtcOffset && zoneOffset == other.zoneOffset

    override fun hashCode(): Int = zoneOffset.hashCode()

    override fun toString(): String = zoneOffset.toString()

    companion object {
        val UTC = UtcOffset(ZoneOffset.UTC)
    }
}
