package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so each must appear in JSON with a non-null value.
 */
@Serializable
public data class PrivacyOptionsInput(
  public val link: InputLinkType,
  public val discoverableByEmail: Boolean,
  public val discoverableByPhone: Boolean,
)
