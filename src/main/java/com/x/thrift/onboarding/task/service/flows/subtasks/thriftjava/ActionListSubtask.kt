/*
 * Models an action-list subtask for kotlinx serialization: a required header and item list, plus
 * optional next and skip links, filled in by the serializer through a bitmask constructor and a
 * lazy per-element serializer table.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.ActionListSubtaskSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * In the internal constructor, bit 0x1 is header_, 0x2 nextLink, 0x4 skipLink and 0x8 actionItems;
 * with seen = 0x9 both links become null even if passed, while header_ and actionItems go through
 * requireElement with the descriptor.
 */
@Serializable
data class ActionListSubtask(
  val header_: Header,
  val nextLink: NavigationLink? = null,
  val skipLink: NavigationLink? = null,
  val actionItems: List<ActionListItem>,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, header_: Header?, nextLink: NavigationLink?, skipLink: NavigationLink?, actionItems: List<*>?) : this(
        requireElement(seen, 0x1, header_, ActionListSubtaskSerializer.descriptor),
        if (seen and 0x2 != 0) nextLink else null,
        if (seen and 0x4 != 0) skipLink else null,
        requireElement(seen, 0x8, actionItems as List<ActionListItem>?, ActionListSubtaskSerializer.descriptor),
    )

    /**
     * Entries follow element order, so indexes 1 and 2 both hold NavigationLink serializers and
     * index 3 wraps ActionListItem in ListSerializer; each lazy builds its serializer only on
     * first access.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Header.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { ListSerializer(ActionListItem.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
