package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.AttachmentContextSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * attachmentPosition has no default, so every caller must pass it; attachToEntryId falls back to
 * "".
 */
@Serializable
data class AttachmentContext(
    val attachToEntryId: String = "",
    val attachmentPosition: AttachmentPosition
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, attachToEntryId: String?, attachmentPosition: AttachmentPosition?) : this(
        if (seen and 0x1 != 0) attachToEntryId as String else "",
        requireElement(seen, 0x2, attachmentPosition, AttachmentContextSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { AttachmentPosition.serializer() },
        )
    }
}
