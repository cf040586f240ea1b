package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.UserContextSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * action has no default, so it must be present in the input; userId defaults to 0.
 */
@Serializable
data class UserContext(
        val userId: Long = 0,
        val action: UserActionType
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, userId: Long?, action: UserActionType?) : this(
        if (seen and 0x1 != 0) userId as Long else 0,
        requireElement(seen, 0x2, action, UserContextSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { Long.serializer() as KSerializer<Any?> },
            lazy { UserActionType.serializer() as KSerializer<Any?> },
        )
    }
}
