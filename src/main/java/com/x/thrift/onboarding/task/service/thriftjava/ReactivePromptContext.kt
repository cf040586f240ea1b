package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.ReactivePromptContextSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * contentContext is required; reactiveDisplayLocation may be left null.
 */
@Serializable
data class ReactivePromptContext(
    val contentContext: ContentContext,
    val reactiveDisplayLocation: ReactiveDisplayLocation? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, contentContext: ContentContext?, reactiveDisplayLocation: ReactiveDisplayLocation?) : this(
        requireElement(seen, 0x1, contentContext, ReactivePromptContextSerializer.descriptor),
        if (seen and 0x2 != 0) reactiveDisplayLocation else null,
    )


    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazy { ContentContext.serializer() as KSerializer<Any> },
            lazy { ReactiveDisplayLocation.serializer() as KSerializer<Any> },
        )
    }
}
