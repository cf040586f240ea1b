package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import app.onboarding.serializers.ProductRegistryProductConfigInfoResponseSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * The map has no default, so an instance needs it, even if it is empty.
 */
@Serializable
data class ProductRegistryProductConfigInfoResponse(
    val productConfigInfoMap: Map<String, ProductConfigInfo>
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, productConfigInfoMap: Map<*, *>?) : this(
        requireElement(seen, 0x1, productConfigInfoMap, ProductRegistryProductConfigInfoResponseSerializer.descriptor) as Map<String, ProductConfigInfo>,
    )


    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { MapSerializer(String.serializer(), ProductConfigInfo.serializer()) as KSerializer<Any?> },
        )
    }
}
