package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * All three fields are optional and default to null, so an empty object is valid.
 */
@Serializable
public data class ClientEventInfo(
  public val component: String? = null,
  public val element: String? = null,
  public val action: String? = null,
)
