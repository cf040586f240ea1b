/*
 * Wraps a java.time ZoneId and is serialized through TimeZoneSerializer; equality, hash and text
 * come from the zone id alone and are final, so subclasses keep them.
 */
package app.time

import app.serializers.TimeZoneSerializer
import java.time.ZoneId
import kotlinx.serialization.Serializable

@Serializable(with = TimeZoneSerializer::class)
open class TimeZone(val zoneId: ZoneId) {
    final override fun equals(other: Any?): Boolean =
        this === other || (other is TimeZone && zoneId == other.zoneId)

    final override fun hashCode(): Int = zoneId.hashCode()

    final override fun toString(): String = zoneId.toString()

    companion object {
        val UTC: FixedOffsetTimeZone = FixedOffsetTimeZone(UtcOffset.UTC, ZoneId.of("UTC"))
    }
}
