package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.Serializable

/**
 * Only link is non-null, and it defaults to empty, so an instance can be built with no arguments
 * at all.
 */
@Serializable
public data class OneTapInput(
  public val link: String = "",
  public val provider: SignOnProvider? = null,
  public val state: String? = null,
  public val idToken: String? = null,
  public val displayName: String? = null,
  public val accessToken: String? = null,
  public val authCode: String? = null,
  public val scopes: List<String>? = null,
  public val inputType: OneTapInputType? = null,
)
