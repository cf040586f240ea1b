package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both id lists are required and non-null, and they may be empty. Every other field defaults to
 * null.
 */
@Serializable
data class PromptUserFacepile (
  val userIds: List<Long>,
  val featuredUserIds: List<Long>,
  val action: ButtonAction? = null,
  val actionType: FacepileActionType? = null,
  val displaysFeaturingText: Boolean? = null,
  val displayType: UserFacepileDisplayType? = null
)
{
companion object
}
