package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.TimelineContentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * entryId falls back to an empty string, but entry has no default and must always be passed.
 */
@Serializable
data class TimelineContent(
    val entryId: String = "",
    val entry: TimelineEntry
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, entryId: String?, entry: TimelineEntry?) : this(
        if (seen and 0x1 != 0) entryId as String else "",
        requireElement(seen, 0x2, entry, TimelineContentSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { TimelineEntry.serializer() },
        )
    }
}
