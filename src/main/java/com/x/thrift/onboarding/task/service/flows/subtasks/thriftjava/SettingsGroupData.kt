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
    internal constructor(seen: Int, statusTextQuantityPairs: List<StatusTextQuantityPair>?, settings: List<SettingsValue>?) : this(
        if (seen and 0x1 != 0) statusTextQuantityPairs else null,
        if (seen and 0x2 != 0) settings else null,
    )

  /**
   * Both lists default to null, and null is distinct from an empty list.
   */
  companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(StatusTextQuantityPair.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
        )
  };
}
