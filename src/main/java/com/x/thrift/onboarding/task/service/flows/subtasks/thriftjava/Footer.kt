package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.FooterSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * style is required, while detailText and footnoteText may be omitted.
 */
@Serializable
data class Footer(
    @JvmField val style: FooterStyle,
    @JvmField val detailText: RichText? = null,
    @JvmField val footnoteText: RichText? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, style: FooterStyle?, detailText: RichText?, footnoteText: RichText?) : this(
        requireElement(seen, 0x1, style, FooterSerializer.descriptor),
        if (seen and 0x2 != 0) detailText else null,
        if (seen and 0x4 != 0) footnoteText else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { FooterStyle.serializer() },
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
