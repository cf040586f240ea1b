package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so kotlinx.serialization decodes an empty object; a missing
 * settings map stays null rather than empty.
 */
@Serializable
public data class EnterPhoneSubtask(
  public val subtaskId: String? = null,
  public val settingIdToInitialValue: kotlin.collections.Map<String, SettingsValue>? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, subtaskId: String?, settingIdToInitialValue: Map<*, *>?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
        if (seen and 0x2 != 0) settingIdToInitialValue as kotlin.collections.Map<String, SettingsValue>? else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { MapSerializer(String.serializer(), SettingsValue.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
