package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The link is a nullable String that defaults to null, so an instance may carry no link at all.
 */
@Serializable
data class AlertDialogInput(
  val link: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?) : this(
        if (seen and 0x1 != 0) link else null,
    )
}
