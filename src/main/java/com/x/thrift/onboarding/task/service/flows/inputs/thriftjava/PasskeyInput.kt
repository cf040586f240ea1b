package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link defaults to empty and challengeResponse to null, so both may be absent in JSON.
 */
@Serializable
public data class PasskeyInput(
  public val link: String = "",
  public val challengeResponse: String? = null,
) {
    /** For the serializer: [validFieldSet] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(validFieldSet: Int, link: String?, challengeResponse: String?) : this(
        if (validFieldSet and 0x1 != 0) link as String else "",
        if (validFieldSet and 0x2 != 0) challengeResponse else null,
    )
}
