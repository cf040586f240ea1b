/*
 * Maps the integers on the wire to the two OriginalRefType constants for a proto3 schema. ADAPTER
 * hands every decode to fromValue and treats ORIGINAL_REF_TYPE_INVALID, value 0, as the default.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Type of an original reference.
 */
enum class OriginalRefType(override val value: Int) : WireEnum {
    ORIGINAL_REF_TYPE_INVALID(0),
    ORIGINAL_REF_TYPE_VIDEO_EXTENSION(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OriginalRefType> = object : EnumAdapter<OriginalRefType>(
            OriginalRefType::class,
            Syntax.PROTO_3,
            ORIGINAL_REF_TYPE_INVALID
        ) {
            override fun fromValue(value: Int): OriginalRefType? = OriginalRefType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): OriginalRefType? = when (value) {
            0 -> ORIGINAL_REF_TYPE_INVALID
            1 -> ORIGINAL_REF_TYPE_VIDEO_EXTENSION
            else -> null
        }
    }
}
