package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * All three fields are nullable and default to null, so Badge() is valid.
 */
@Serializable
data class Badge(
    val text: String? = null,
    val textColor: RosettaColor? = null,
    val backgroundColor: RosettaColor? = null
) {
    /** For the serializer: [presentMask] marks the elements read; a missing optional one takes its default. */
    internal constructor(presentMask: Int, text: String?, textColor: RosettaColor?, backgroundColor: RosettaColor?) : this(
        if (presentMask and 0x1 != 0) text else null,
        if (presentMask and 0x2 != 0) textColor else null,
        if (presentMask and 0x4 != 0) backgroundColor else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { RosettaColor.serializer() },
            lazy { RosettaColor.serializer() },
        )
    }
}
