/*
 * Pairs a topics-selector subtask id with the Topic values chosen in it. A null list means the
 * element was absent, while an empty list means it was present with nothing chosen.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A subtask that picks topics; both elements are optional and default to null.
 */
@Serializable
data class TopicsSelectorSubtask(
    val subtaskId: String? = null,
    val selectedItems: List<Topic>? = null,
) {
    /**
     * Index 0 is the String serializer for subtaskId and index 1 the Topic list serializer, in the
     * order of the constructor parameters.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ListSerializer(Topic.serializer()) },
        )
    }
}
