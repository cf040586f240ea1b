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
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { RosettaColor.serializer() },
            lazy { RosettaColor.serializer() },
        )
    }
}
