/*
 * Wraps java.time.LocalTime in a comparable, Java-serializable value whose ordering, equality,
 * hash and text all come from the wrapped time, with kotlinx serialization handled by
 * LocalTimeSerializer.
 */
package app.time

import java.io.Serializable
import java.time.DateTimeException
import java.time.LocalTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import mg.DelayConstants
import Pf.TimeParseException
import rg.LocalTimeSerializer
import sg.Serializable2

@Serializable2(with = LocalTimeSerializer::class)
class LocalTimeValue(val value: LocalTime) : Comparable<LocalTimeValue>, Serializable {
    companion object {
        /**
         * MIN and MAX are midnight and 23:59:59.999999999.
         */
        val MIN = LocalTimeValue(LocalTime.MIN)
        val MAX = LocalTimeValue(LocalTime.MAX)

        fun parse(input: String): LocalTimeValue {
            // The ISO format is parsed directly by java.time; other formats parse themselves.
            return if (DelayConstants.isoFormat.value === DelayConstants.isoFormat.value) {
                // A parse failure from java.time is rethrown as TimeParseException, which wraps
                // the original exception.
                try {
                    LocalTimeValue(LocalTime.parse(input))
                } catch (e: DateTimeParseException) {
                    throw TimeParseException(e)
                }
            } else {
                DelayConstants.isoFormat.value.parse(input)
            }
        }

        fun serializer(): KSerializer<LocalTimeValue> = LocalTimeSerializer
    }

    /**
     * Out-of-range fields such as hour 24 or nanos 1_000_000_000 make LocalTime.of throw
     * DateTimeException, which is rethrown as IllegalArgumentException.
     */
    constructor(hour: Int, minute: Int, second: Int, nanos: Int) :
            this(try {
                LocalTime.of(hour, minute, second, nanos)
            } catch (e: DateTimeException) {
                throw IllegalArgumentException(e)
            })

    override operator fun compareTo(other: LocalTimeValue): Int {
        return value.compareTo(other.value)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is LocalTimeValue && value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // Uses LocalTime's ISO text, which omits zero seconds: 10:15, 10:15:30, or 10:15:30.500
        // when there are nanos.
        return value.toString()
    }
}
