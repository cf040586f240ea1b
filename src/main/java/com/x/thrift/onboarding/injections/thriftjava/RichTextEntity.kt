package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * Both indices default to 0 when absent, giving an empty span from 0 to 0.
 */
@Serializable
data class RichTextEntity(
    val fromIndex: Int = 0,
    val toIndex: Int = 0,
    val ref: ReferenceObject? = null,
    val format: RichTextFormat? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, fromIndex: Int?, toIndex: Int?, ref: ReferenceObject?, format: RichTextFormat?) : this(
        if (seen and 0x1 != 0) fromIndex as Int else 0,
        if (seen and 0x2 != 0) toIndex as Int else 0,
        if (seen and 0x4 != 0) ref else null,
        if (seen and 0x8 != 0) format else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Int.serializer() },
            lazy { Int.serializer() },
            lazy { ReferenceObject.serializer() },
            lazy { RichTextFormat.serializer() },
        )
    }
}
