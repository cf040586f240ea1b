package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A null callbacks list and an empty one are distinct states here.
 */
@Serializable
public data class DismissInfo(
  public val callbacks: List<Callback>? = null,
)
