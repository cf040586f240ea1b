package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.TriggerSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * reactiveTriggers has no default, so callers must pass a list, which may be empty.
 */
@Serializable
data class Trigger(
    val entryId: String = "",
    val reactiveTriggers: List<ReactiveTrigger>
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, entryId: String?, reactiveTriggers: List<*>?) : this(
        if (seen and 0x1 != 0) entryId as String else "",
        requireElement(seen, 0x2, reactiveTriggers as List<ReactiveTrigger>?, TriggerSerializer.instance.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ListSerializer(ReactiveTrigger.serializer()) },
        )
    }
}
