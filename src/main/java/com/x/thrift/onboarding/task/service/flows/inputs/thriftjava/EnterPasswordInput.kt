package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link defaults to empty, while both password fields default to null, so absence looks different
 * for each.
 */
@Serializable
data class EnterPasswordInput(
  val link: String = "",
  val password: String? = null,
  val newPassword: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(link: String?, seen: Int, password: String?, newPassword: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
        if (seen and 0x2 != 0) password else null,
        if (seen and 0x4 != 0) newPassword else null,
    )

    companion object {}
}
