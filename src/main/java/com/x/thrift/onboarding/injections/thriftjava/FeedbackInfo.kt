package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.FeedbackInfoSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * actions has no default, so it must be supplied, though it may be empty.
 */
@Serializable
public data class FeedbackInfo(
  public val actions: List<FeedbackAction>,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, actions: List<*>?) : this(
        requireElement(seen, 0x1, actions as List<FeedbackAction>?, FeedbackInfoSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(FeedbackAction.serializer()) },
        )
    }
}
