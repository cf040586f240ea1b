/*
 * Holds a menu dialog subtask's identifier, text and links as an immutable serializable value. The
 * serializer builds instances through the internal constructor, passing a bitmask of the elements
 * it read. It takes each element's serializer from childSerializers, which follows the
 * constructor's parameter order. primaryActionLinks is the only parameter without a default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.MenuDialogSubtaskSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * In the internal constructor, bits 0x1 to 0x10 map to the parameters in order. For seen = 0x5,
 * only subtaskId and primaryActionLinks are kept, and the other three become null even if values
 * were passed.
 */
@Serializable
public data class MenuDialogSubtask(
    public val subtaskId: String? = null,
    public val primaryText: RichText? = null,
    public val primaryActionLinks: List<NavigationLink>,
    public val cancelLink: NavigationLink? = null,
    public val dismissLink: NavigationLink? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, subtaskId: String?, primaryText: RichText?, primaryActionLinks: List<*>?, cancelLink: NavigationLink?, dismissLink: NavigationLink?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
        if (seen and 0x2 != 0) primaryText else null,
        requireElement(seen, 0x4, primaryActionLinks as List<NavigationLink>?, MenuDialogSubtaskSerializer.descriptor),
        if (seen and 0x8 != 0) cancelLink else null,
        if (seen and 0x10 != 0) dismissLink else null,
    )

    /**
     * Index 2 is the list serializer for primaryActionLinks. Indexes 3 and 4 both use the
     * NavigationLink serializer, and lazy builds each serializer only on first use.
     */
    public companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { RichText.serializer() },
            lazy { ListSerializer(NavigationLink.serializer()) },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
