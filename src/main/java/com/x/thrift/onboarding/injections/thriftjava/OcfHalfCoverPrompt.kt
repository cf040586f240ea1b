package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * clientEventInfo has no default, so callers must always pass it, while the other fields may be
 * omitted.
 */
@Serializable
data class OcfHalfCoverPrompt (
  val content: String = "",
  val dismissInfo: DismissInfo? = null,
  val impressionCallbacks: List<Callback>? = null,
  val clientEventInfo: ClientEventInfo
)
{
companion object
}
