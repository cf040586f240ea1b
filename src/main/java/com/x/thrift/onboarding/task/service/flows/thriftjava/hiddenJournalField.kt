package com.x.thrift.onboarding.task.service.flows.thriftjava

import sg.Serializable2

/**
 * A null hidden means the value was never set, which is not the same as false.
 */
@Serializable2
public data class hiddenJournalField(
  public val hidden: Boolean? = null,
)
