/*
 * Serializable product configuration record with two strings that default to empty and seven
 * required list or map fields. The internal constructor turns the serializer's seen bitmask and
 * raw values into typed fields. The companion holds one lazy element serializer per field, in the
 * same index order.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import app.onboarding.serializers.ProductConfigInfoSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Bit 1 shl i matches constructor parameter i. Name and identifier fall back to "" when bit 0x1 or
 * 0x2 is clear, so seen = 0x1FD leaves identifier empty. The other seven go through requireElement
 * with their bit and the ProductConfigInfoSerializer descriptor. The casts to List<String> and Map
 * are unchecked because generics are erased, so element types are not verified here. A set bit
 * with a null name or identifier fails the String cast.
 */
@Serializable
data class ProductConfigInfo(
    val name: String = "",
    val identifier: String = "",
    val flowConfigs: List<String>,
    val taskConfigs: List<String>,
    val subtaskConfigs: List<String>,
    val injectionCandidates: List<String>,
    val fatigueGroups: List<String>,
    val supportedPromptFormats: Map<String, List<String>>,
    val flowConfigIds: List<String>,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, name: String?, identifier: String?, flowConfigs: List<*>?, taskConfigs: List<*>?, subtaskConfigs: List<*>?, injectionCandidates: List<*>?, fatigueGroups: List<*>?, supportedPromptFormats: Map<*, *>?, flowConfigIds: List<*>?) : this(
        if (seen and 0x1 != 0) name as String else "",
        if (seen and 0x2 != 0) identifier as String else "",
        requireElement(seen, 0x4, flowConfigs, ProductConfigInfoSerializer.descriptor) as List<String>,
        requireElement(seen, 0x8, taskConfigs, ProductConfigInfoSerializer.descriptor) as List<String>,
        requireElement(seen, 0x10, subtaskConfigs, ProductConfigInfoSerializer.descriptor) as List<String>,
        requireElement(seen, 0x20, injectionCandidates, ProductConfigInfoSerializer.descriptor) as List<String>,
        requireElement(seen, 0x40, fatigueGroups, ProductConfigInfoSerializer.descriptor) as List<String>,
        requireElement(seen, 0x80, supportedPromptFormats, ProductConfigInfoSerializer.descriptor) as Map<String, List<String>>,
        requireElement(seen, 0x100, flowConfigIds, ProductConfigInfoSerializer.descriptor) as List<String>,
    )


    /**
     * Each serializer is built lazily on first use. The nine entries follow element index: two
     * string serializers, then list serializers, with the map of string to string list at index 7.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { String.serializer() as KSerializer<Any?> },
            lazy { String.serializer() as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
            lazy { MapSerializer(String.serializer(), ListSerializer(String.serializer())) as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
        )
    }
}
