package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset may be absent; detailTexts stays null rather than
 * empty when missing.
 */
@Serializable
public data class EnterUsernameSubtask(
  public val primaryText: RichText? = null,
  public val secondaryText: RichText? = null,
  public val hint: String? = null,
  public val detailTexts: kotlin.collections.List<RichText>? = null,
  public val cancelLink: NavigationLink? = null,
  public val nextLink: NavigationLink? = null,
  public val skipLink: NavigationLink? = null
)
