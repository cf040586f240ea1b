/*
 * Models a task request as a kotlinx.serialization data class whose secondary constructor rebuilds
 * it from a bitmask of the elements read. Bit 1 shl i stands for element i in declaration order,
 * the same order the companion's childSerializers follows. For seen = 0x5, flowName and
 * subtaskInputs are kept and the other four become null. Only subtaskInputs has no default, so it
 * alone passes through requireElement with bit 0x4 and the TaskRequestSerializer descriptor.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import onboarding.flows.serializers.TaskRequestSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Every property except subtaskInputs defaults to null. The list and map elements arrive untyped
 * and are cast unchecked to their element types.
 */
@Serializable
public data class TaskRequest(
  val flowName: String? = null,
  val flowToken: String? = null,
  val subtaskInputs: List<SubtaskInput>,
  val inputFlowData: InputFlowData? = null,
  val simCountryCode: String? = null,
  val subtaskVersions: Map<String, Int>? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, flowName: String?, flowToken: String?, subtaskInputs: List<*>?, inputFlowData: InputFlowData?, simCountryCode: String?, subtaskVersions: Map<*, *>?) : this(
        if (seen and 0x1 != 0) flowName else null,
        if (seen and 0x2 != 0) flowToken else null,
        requireElement(seen, 0x4, subtaskInputs as List<SubtaskInput>?, TaskRequestSerializer.descriptor),
        if (seen and 0x8 != 0) inputFlowData else null,
        if (seen and 0x10 != 0) simCountryCode else null,
        if (seen and 0x20 != 0) subtaskVersions as Map<String, Int>? else null,
    )

    /**
     * Entry i serves element i, so the entries must keep the property order; lazy delays building
     * each serializer until its first use.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(SubtaskInput.serializer()) },
            lazy { InputFlowData.serializer() },
            lazy { String.serializer() },
            lazy { MapSerializer(String.serializer(), Int.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
