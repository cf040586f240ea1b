package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an instance may hold none, one or several.
 */
@Serializable
data class SettingsValueData constructor(
  val separator: SettingsSeparator? = null,
  val button: ButtonAction? = null,
  val staticText: SettingsStaticText? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, separator: SettingsSeparator?, button: ButtonAction?, staticText: SettingsStaticText?) : this(
        if (seen and 0x1 != 0) separator else null,
        if (seen and 0x2 != 0) button else null,
        if (seen and 0x4 != 0) staticText else null,
    )
}
