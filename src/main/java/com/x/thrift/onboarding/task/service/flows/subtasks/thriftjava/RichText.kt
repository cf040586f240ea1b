/*
 * Models rich text for kotlinx.serialization as six nullable elements that all default to null.
 * The serializer records each element it reads as a bit in seen and builds the object through the
 * internal constructor. It takes each element's serializer from childSerializers in the same index
 * order.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Bits follow declaration order: text 0x1, entities 0x2, style 0x4, size 0x8, alignment 0x10,
 * stylingRanges 0x20. With seen = 0x5, only text and style are kept and the other four become
 * null.
 */
@Serializable
data class RichText(
    val text: String? = null,
    val entities: List<Entity>? = null,
    val style: RichTextStyle? = null,
    val size: RichTextSize? = null,
    val alignment: RichTextAlignment? = null,
    val stylingRanges: List<StylingRange>? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, text: String?, entities: List<*>?, style: RichTextStyle?, size: RichTextSize?, alignment: RichTextAlignment?, stylingRanges: List<*>?) : this(
        if (seen and 0x1 != 0) text else null,
        if (seen and 0x2 != 0) entities as List<Entity>? else null,
        if (seen and 0x4 != 0) style else null,
        if (seen and 0x8 != 0) size else null,
        if (seen and 0x10 != 0) alignment else null,
        if (seen and 0x20 != 0) stylingRanges as List<StylingRange>? else null,
    )

    /**
     * Keep entries in field order, because index i serves the element at bit 1 shl i. Each lazy
     * builds its serializer on first access, and the whole array is cast to KSerializer<Any>.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { ListSerializer(Entity.serializer()) },
            lazy { RichTextStyle.serializer() },
            lazy { RichTextSize.serializer() },
            lazy { RichTextAlignment.serializer() },
            lazy { ListSerializer(StylingRange.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
