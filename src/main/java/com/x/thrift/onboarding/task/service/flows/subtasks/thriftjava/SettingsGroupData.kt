package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SettingsGroupData(
  val statusTextQuantityPairs: List<StatusTextQuantityPair>? = null,
  val settings: List<SettingsValue>? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, statusTextQuantityPairs: List<*>?, settings: List<*>?) : this(
        if (seen and 0x1 != 0) statusTextQuantityPairs as List<StatusTextQuantityPair>? else null,
        if (seen and 0x2 != 0) settings as List<SettingsValue>? else null,
    )

  /**
   * Both lists default to null, and null is distinct from an empty list.
   */
  companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { ListSerializer(StatusTextQuantityPair.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
  };
}
