package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * There is no default, so input without serverJournalEntries fails to decode.
 */
@Serializable
public data class ServerJournal(
  val serverJournalEntries: List<ServerJournalEntry>
) {
  companion object
}
