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
  public companion object 
}
