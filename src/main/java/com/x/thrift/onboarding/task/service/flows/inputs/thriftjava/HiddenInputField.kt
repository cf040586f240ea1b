package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Hidden is nullable, so null is distinct from both true and false.
 */
@Serializable
public data class HiddenInputField(
  public val hidden: Boolean? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, hidden: Boolean?) : this(
        if (seen and 0x1 != 0) hidden else null,
    )

  public companion object 
}
