/*
 * Models a task response for kotlinx.serialization. The secondary constructor maps the
 * read-elements bitmask onto flowToken, status, error and subtasks at bits 0x1, 0x2, 0x4 and 0x8.
 * For seen = 0xA, status and subtasks are kept, flowToken takes its default and error becomes
 * null.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import onboarding.flows.serializers.TaskResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * subtasks alone has no default and goes through requireElement. A set bit carrying a null
 * flowToken or status fails the non-null cast.
 */
@Serializable
public data class TaskResponse(
  val flowToken: String = "",
  val status: String = "",
  val error: TaskResponseError? = null,
  val subtasks: List<Subtask>,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, flowToken: String?, status: String?, error: TaskResponseError?, subtasks: List<*>?) : this(
        if (seen and 0x1 != 0) flowToken as String else "",
        if (seen and 0x2 != 0) status as String else "",
        if (seen and 0x4 != 0) error else null,
        requireElement(seen, 0x8, subtasks as List<Subtask>?, TaskResponseSerializer.descriptor),
    )

    /**
     * Entry order must match the bit order above, since index i serves element i.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { TaskResponseError.serializer() },
            lazy { ListSerializer(Subtask.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
