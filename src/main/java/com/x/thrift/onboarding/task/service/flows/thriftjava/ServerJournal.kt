package com.x.thrift.onboarding.task.service.flows.thriftjava

import onboarding.flows.serializers.ServerJournalSerializer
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
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, serverJournalEntries: List<*>?) : this(
        requireElement(seen, 0x1, serverJournalEntries as List<ServerJournalEntry>?, ServerJournalSerializer.descriptor),
    )

  companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { ListSerializer(ServerJournalEntry.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
  }
}
