package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.EnterDateInputSerializer
import app.serialization.requireElement
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.Serializable

/**
 * link is required while date defaults to null, so an instance may carry no date at all.
 */
@Serializable
data class EnterDateInput(
  val link: InputLinkType,

  val date: OcfDate? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, date: OcfDate?) : this(
        requireElement(seen, 0x1, link, EnterDateInputSerializer.descriptor),
        if (seen and 0x2 != 0) date else null,
    )

    companion object {}
}
