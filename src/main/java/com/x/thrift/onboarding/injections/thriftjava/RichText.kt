package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.RichTextSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * entities has no default and must be present when decoding; text falls back to "".
 */
@Serializable
data class RichText(
    val text: String = "",
    val entities: List<RichTextEntity>,
    val rtl: Boolean? = null,
    val alignment: RichTextAlignment? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, text: String?, entities: List<*>?, rtl: Boolean?, alignment: RichTextAlignment?) : this(
        if (seen and 0x1 != 0) text as String else "",
        requireElement(seen, 0x2, entities as List<RichTextEntity>?, RichTextSerializer.descriptor),
        if (seen and 0x4 != 0) rtl else null,
        if (seen and 0x8 != 0) alignment else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ListSerializer(RichTextEntity.serializer()) },
            lazy { Boolean.serializer() },
            lazy { RichTextAlignment.serializer() },
        )
    }
}
