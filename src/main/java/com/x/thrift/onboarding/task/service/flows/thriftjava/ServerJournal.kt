package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * There is no default, so input without serverJournalEntries fails to decode.
 */
@Serializable
public data class ServerJournal(
  val serverJournalEntries: List<ServerJournalEntry>
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, serverJournalEntries: List<ServerJournalEntry>?) : this(
        requireElement(seen, 0x1, serverJournalEntries, ServerJournalSerializer.descriptor),
    )

  companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(ServerJournalEntry.serializer()) },
        )
  }
}
