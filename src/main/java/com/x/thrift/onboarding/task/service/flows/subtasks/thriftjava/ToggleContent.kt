/*
 * Holds what one toggle state shows: an action text and a list of setting values. The internal
 * constructor keeps a value only when its bit in seen is set (0x1 for actionText, 0x2 for
 * components). For example, seen = 0x2 drops actionText to null and keeps components, which arrive
 * as List<*> and are cast unchecked.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * What a toggle shows in one state; both elements are optional and default to null.
 */
@Serializable
data class ToggleContent(
    val actionText: RichText? = null,
    val components: List<SettingsValue>? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, actionText: RichText?, components: List<*>?) : this(
        if (seen and 0x1 != 0) actionText else null,
        if (seen and 0x2 != 0) components as List<SettingsValue>? else null,
    )

    /**
     * The lazy entries build each element serializer on first use. Index 0 pairs with bit 0x1 and
     * index 1 with bit 0x2, so reordering the properties means reordering both.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { RichText.serializer() },
            lazy { ListSerializer(SettingsValue.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
