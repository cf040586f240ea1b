package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * maxExecutionCount is a nullable Short, and null means no count was supplied.
 */
@Serializable
data class TimelineReaction(
    public val execution: TimelineReactionExecution,
    public val maxExecutionCount: Short? = null,
) {
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { TimelineReactionExecution.serializer() },
            lazy { Short.serializer() },
        )
    }
}
