package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.SettingsStaticTextSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * detailText has no default, so input without it fails to deserialize.
 */
@Serializable
data class SettingsStaticText constructor(
  val detailText: RichText,
  val clientEventInfo: ClientEventInfo? = null,
) {
    /** For the serializer: [__isset_bitfield] marks the elements read; a missing optional one takes its default. */
    internal constructor(__isset_bitfield: Int, detailText: RichText?, clientEventInfo: ClientEventInfo?) : this(
        requireElement(__isset_bitfield, 0x1, detailText, SettingsStaticTextSerializer.descriptor),
        if (__isset_bitfield and 0x2 != 0) clientEventInfo else null,
    )
}
