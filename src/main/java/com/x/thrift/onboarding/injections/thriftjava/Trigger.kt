package com.x.thrift.onboarding.injections.thriftjava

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
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ListSerializer(ReactiveTrigger.serializer()) },
        )
    }
}
