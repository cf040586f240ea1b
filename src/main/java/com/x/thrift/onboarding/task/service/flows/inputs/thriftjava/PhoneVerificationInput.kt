/*
 * Data class for a phone verification input with a required link and optional code,
 * normalizedPhone and byVoice. Its internal constructor maps a bitmask of read elements onto them:
 * link goes through requireElement with bit 0x1, and the rest use bits 0x2, 0x4 and 0x8, taking
 * null when unset.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.PhoneVerificationInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

@Serializable
public data class PhoneVerificationInput(
  public val link: InputLinkType,
  public val code: String? = null,
  public val normalizedPhone: String? = null,
  public val byVoice: Boolean? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, code: String?, normalizedPhone: String?, byVoice: Boolean?) : this(
        requireElement(seen, 0x1, link, PhoneVerificationInputSerializer.descriptor),
        if (seen and 0x2 != 0) code else null,
        if (seen and 0x4 != 0) normalizedPhone else null,
        if (seen and 0x8 != 0) byVoice else null,
    )
}
