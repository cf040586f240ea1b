package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * clientEventInfo is the only parameter with no default, so every construction must supply it.
 */
@f_2
data class OcfFullCoverPrompt (
  val content: String = "",
  val dismissInfo: DismissInfo? = null,
  val impressionCallbacks: List<Callback>? = null,
  val clientEventInfo: ClientEventInfo
)
{
companion object
}
