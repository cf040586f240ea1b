package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.SettingsValueSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * valueType is required; valueData may be omitted and then stays null.
 */
@Serializable
data class SettingsValue constructor(
  val valueType: SettingsValueType,
  val valueData: SettingsValueData? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, valueType: SettingsValueType?, valueData: SettingsValueData?) : this(
        requireElement(seen, 0x1, valueType, SettingsValueSerializer.descriptor),
        if (seen and 0x2 != 0) valueData else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { SettingsValueType.serializer() },
            lazy { SettingsValueData.serializer() },
        )
    }
}
