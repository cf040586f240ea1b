package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * When result is absent it defaults to a HiddenInputField built with null, not to null itself.
 */
@Serializable
data class StringData(
  val result: HiddenInputField = HiddenInputField(null)
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, result: HiddenInputField?) : this(
        if (seen and 0x1 != 0) result as HiddenInputField else HiddenInputField(null),
    )
}
