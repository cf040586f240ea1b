package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * userCreateResult is optional, and an absent field decodes as null.
 */
@Serializable
public data class ServerJournalEntry(
  val userCreateResult: UserCreateResult? = null
) {
  companion object
}
