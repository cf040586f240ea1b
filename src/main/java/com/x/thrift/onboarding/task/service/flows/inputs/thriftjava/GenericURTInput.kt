package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.GenericURTInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

// ============================================
// OTHER INPUTS
// ============================================
@Serializable
public data class GenericURTInput(
  public val link: InputLinkType
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: InputLinkType?, seen: Int) : this(
        requireElement(seen, 0x1, link, GenericURTInputSerializer.descriptor),
    )

  /**
   * Link is a required InputLinkType here, unlike the plain String links elsewhere.
   */
  public companion object 
}
