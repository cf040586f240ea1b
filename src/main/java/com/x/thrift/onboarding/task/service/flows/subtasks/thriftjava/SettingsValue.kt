/*
 * Describes one setting entry: two texts, a SettingValueType, an identifier, value data and an
 * action link, each optional and defaulting to null. The internal constructor keeps an argument
 * only when its bit in seen is set, from 0x1 for primaryText to 0x20 for actionLink, and otherwise
 * passes null, so no element is required. For example, seen = 0x9 keeps primaryText and
 * valueIdentifier.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
data class SettingsValue(
  val primaryText: RichText? = null,
  val secondaryText: RichText? = null,
  val valueType: SettingValueType? = null,
  val valueIdentifier: String? = null,
  val valueData: ValueData? = null,
  val actionLink: NavigationLink? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, primaryText: RichText?, secondaryText: RichText?, valueType: SettingValueType?, valueIdentifier: String?, valueData: ValueData?, actionLink: NavigationLink?) : this(
        if (seen and 0x1 != 0) primaryText else null,
        if (seen and 0x2 != 0) secondaryText else null,
        if (seen and 0x4 != 0) valueType else null,
        if (seen and 0x8 != 0) valueIdentifier else null,
        if (seen and 0x10 != 0) valueData else null,
        if (seen and 0x20 != 0) actionLink else null,
    )

  /**
   * childSerializers lists the element serializers in the same order as the constructor bits, with
   * index 3 the String serializer for valueIdentifier. Reordering either side breaks the match
   * between index and element.
   */
  companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { SettingValueType.serializer() },
            lazy { String.serializer() },
            lazy { ValueData.serializer() },
            lazy { NavigationLink.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
  };
}
