package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * All three strings default to empty rather than null, so a missing value reads as an empty
 * string.
 */
@Serializable
data class EmailVerificationInput(
  val link: String = "",
  val code: String = "",
  val email: String = ""
) {
    /** For the serializer: [validFieldSet] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(validFieldSet: Int, link: String?, code: String?, email: String?) : this(
        if (validFieldSet and 0x1 != 0) link as String else "",
        if (validFieldSet and 0x2 != 0) code as String else "",
        if (validFieldSet and 0x4 != 0) email as String else "",
    )

    companion object {}
}
