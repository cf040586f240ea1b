package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * label defaults to null, so an empty object still yields a separator.
 */
@Serializable
data class SettingsSeparator constructor(
  val label: RichText? = null,
)
