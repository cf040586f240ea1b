package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both one-tap fields default to null, so a bare link is valid.
 */
@Serializable
public data class FetchPersistedDataInput(
  public val link: String = "",
  public val oneTapUserIdentifier: String? = null,
  public val oneTapPassword: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: String?, seen: Int, oneTapUserIdentifier: String?, oneTapPassword: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
        if (seen and 0x2 != 0) oneTapUserIdentifier else null,
        if (seen and 0x4 != 0) oneTapPassword else null,
    )

  public companion object 
}
