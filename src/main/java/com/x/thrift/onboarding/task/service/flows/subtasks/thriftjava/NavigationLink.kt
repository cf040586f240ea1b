/*
 * Describes one navigation link as an immutable serializable value: a required link type plus
 * optional identifier, label, URL, navigation context, flags, subtask identifier and callbacks.
 * The companion holds the element serializers in property order for the class's serializer.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * linkType is the only property without a default, so every construction must supply it. The
 * nullable Boolean flags keep "unset" distinct from false.
 */
@Serializable
public data class NavigationLink(
    public val linkType: NavigationLinkType,
    public val linkId: String = "",
    public val label: String? = null,
    public val labelIcon: String? = null,
    public val continueMessage: String? = null,
    public val url: String? = null,
    public val subtaskNavigationContext: SubtaskNavigationContext? = null,
    public val isDestructive: Boolean? = null,
    public val suppressClientEvents: Boolean? = null,
    public val subtaskId: String? = null,
    public val callbacks: List<Callback>? = null
) {
    /**
     * The eleven entries match the eleven properties one to one, so adding or reordering a
     * property means changing the same position here.
     */
    public companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { NavigationLinkType.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { SubtaskNavigationContext.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
