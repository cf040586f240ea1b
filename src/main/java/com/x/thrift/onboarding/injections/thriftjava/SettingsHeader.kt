package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.SettingsHeaderSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * primaryText is required; secondaryText and image default to null when absent.
 */
@Serializable
data class SettingsHeader constructor(
  val primaryText: RichText,
  val secondaryText: RichText? = null,
  val image: Image? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, primaryText: RichText?, secondaryText: RichText?, image: Image?) : this(
        requireElement(seen, 0x1, primaryText, SettingsHeaderSerializer.instance.descriptor),
        if (seen and 0x2 != 0) secondaryText else null,
        if (seen and 0x4 != 0) image else null,
    )
}
