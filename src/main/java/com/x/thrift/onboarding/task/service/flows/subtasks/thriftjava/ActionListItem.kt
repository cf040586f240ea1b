package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.ActionListItemSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Serializable type in which both actionType and actionData have no defaults and must be supplied.
 */
@Serializable
data class ActionListItem(
  val actionType: ActionType,
  val actionData: ActionListData,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, actionType: ActionType?, actionData: ActionListData?) : this(
        requireElement(seen, 0x1, actionType, ActionListItemSerializer.descriptor),
        requireElement(seen, 0x2, actionData, ActionListItemSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { ActionType.serializer() },
            lazy { ActionListData.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
