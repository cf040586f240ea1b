package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import onboarding.serializers.ListDataSerializer
import kotlinx.serialization.Serializable

/**
 * The selectedValues field has no default, so a decoded payload must include it.
 */
@Serializable
data class ListData(val selectedValues: List<String>) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, selectedValues: List<*>?) : this(
        requireElement(seen, 0x1, selectedValues, ListDataSerializer.descriptor) as List<String>,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(String.serializer()) },
        )
    }
}
