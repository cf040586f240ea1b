/*
 * Describes a task: a name, a required list of subtask configs, and an optional identifier and
 * product id, set up for kotlinx serialization. A serializer can construct it through the internal
 * constructor, passing a bitmask of the elements read. It looks up each element's serializer by
 * index in childSerializers.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import onboarding.flows.serializers.TaskConfigSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import kotlinx.serialization.Serializable

/**
 * The internal constructor orders its parameters differently from the primary one, but the bits
 * follow element order: 0x1 is name, 0x2 is subtaskConfigs, 0x4 is identifier and 0x8 is
 * productId. Because subtaskConfigs has no default, it goes through requireElement with its bit
 * and the serializer's descriptor instead of taking a fallback value.
 */
@Serializable
public data class TaskConfig(
    val name: String = "",
    val subtaskConfigs: List<SubtaskConfig>,
    val identifier: String? = null,
    val productId: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(name: String?, identifier: String?, productId: String?, seen: Int, subtaskConfigs: List<*>?) : this(
        if (seen and 0x1 != 0) name as String else "",
        requireElement(seen, 0x2, subtaskConfigs as List<SubtaskConfig>?, TaskConfigSerializer.descriptor),
        if (seen and 0x4 != 0) identifier else null,
        if (seen and 0x8 != 0) productId else null,
    )

    /**
     * Each entry is lazy, so its serializer is built only on first access. The array order must
     * match element indices 0 to 3.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { ListSerializer(SubtaskConfig.serializer()) },
            lazy { String.serializer() },
            lazy { String.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
