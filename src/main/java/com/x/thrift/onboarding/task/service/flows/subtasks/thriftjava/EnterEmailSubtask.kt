package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty object decodes successfully.
 */
@Serializable
data class EnterEmailSubtask(
    val subtaskId: String? = null,
    val settingIdToInitialValue: Map<String, SettingsValue>? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, subtaskId: String?, settingIdToInitialValue: Map<*, *>?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
        if (seen and 0x2 != 0) settingIdToInitialValue as Map<String, SettingsValue>? else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { MapSerializer(String.serializer(), SettingsValue.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
