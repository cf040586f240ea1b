package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.TimelineReactionSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * maxExecutionCount is a nullable Short, and null means no count was supplied.
 */
@Serializable
data class TimelineReaction(
    public val execution: TimelineReactionExecution,
    public val maxExecutionCount: Short? = null,
) {
    /** For the serializer: [presentMask] marks the elements read; a missing optional one takes its default. */
    internal constructor(presentMask: Int, execution: TimelineReactionExecution?, maxExecutionCount: Short?) : this(
        requireElement(presentMask, 0x1, execution, TimelineReactionSerializer.descriptor),
        if (presentMask and 0x2 != 0) maxExecutionCount else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { TimelineReactionExecution.serializer() },
            lazy { Short.serializer() },
        )
    }
}
