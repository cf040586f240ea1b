/*
 * Maps the status numbers 0 to 3 to enum constants and back, with a Wire EnumAdapter that uses
 * RESPONSE_STATUS_UNKNOWN as the proto3 default.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ResponseStatus(override val value: Int) : WireEnum {
    RESPONSE_STATUS_UNKNOWN(0),
    RESPONSE_STATUS_ACTIVE(1),
    RESPONSE_STATUS_FINISHED(2),
    RESPONSE_STATUS_ERROR(3);

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ResponseStatus> = object : EnumAdapter<ResponseStatus>(
                ResponseStatus::class, Syntax.PROTO_3, RESPONSE_STATUS_UNKNOWN) {
            // The adapter delegates to the companion lookup, which returns null for unlisted
            // numbers.
            override fun fromValue(value: Int): ResponseStatus? = ResponseStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ResponseStatus? = when (value) {
            0 -> RESPONSE_STATUS_UNKNOWN
            1 -> RESPONSE_STATUS_ACTIVE
            2 -> RESPONSE_STATUS_FINISHED
            3 -> RESPONSE_STATUS_ERROR
            else -> null
        }
    }
}
