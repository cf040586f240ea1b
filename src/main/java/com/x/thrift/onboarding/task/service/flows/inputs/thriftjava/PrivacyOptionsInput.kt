/*
 * Data class with three fields, link and two discoverability flags, none of which has a default.
 * The internal constructor passes each field through requireElement with its bit against the
 * serializer's descriptor: 0x1 for link, 0x2 for discoverableByEmail and 0x4 for
 * discoverableByPhone.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.PrivacyOptionsInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

@Serializable
public data class PrivacyOptionsInput(
  public val link: InputLinkType,
  public val discoverableByEmail: Boolean,
  public val discoverableByPhone: Boolean,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, discoverableByEmail: Boolean?, discoverableByPhone: Boolean?) : this(
        requireElement(seen, 0x1, link, PrivacyOptionsInputSerializer.descriptor),
        requireElement(seen, 0x2, discoverableByEmail, PrivacyOptionsInputSerializer.descriptor),
        requireElement(seen, 0x4, discoverableByPhone, PrivacyOptionsInputSerializer.descriptor),
    )
}
