package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * clientEventInfo has no default, so callers must always pass it, while the other fields may be
 * omitted.
 */
@f_2
data class OcfHalfCoverPrompt (
  val content: String = "",
  val dismissInfo: DismissInfo? = null,
  val impressionCallbacks: List<Callback>? = null,
  val clientEventInfo: ClientEventInfo
)
{
companion object
}
