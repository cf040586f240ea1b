package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * A null hidden means the value was never set, which is not the same as false.
 */
@Serializable
public data class hiddenJournalField(
  public val hidden: Boolean? = null,
)
