/*
 * Models an alert-dialog subtask for kotlinx serialization: only nextLink is required, while the
 * primary and secondary texts and the cancel and dismiss links may be absent and then stay null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.AlertDialogSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Constructor bits run 0x1 to 0x10 in field order; seen = 0x11 keeps nextLink and dismissLink,
 * sets the other three to null, and passes nextLink through requireElement.
 */
@Serializable
data class AlertDialogSubtask(
  val nextLink: NavigationLink,
  val primaryText: RichText? = null,
  val secondaryText: RichText? = null,
  val cancelLink: NavigationLink? = null,
  val dismissLink: NavigationLink? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, nextLink: NavigationLink?, primaryText: RichText?, secondaryText: RichText?, cancelLink: NavigationLink?, dismissLink: NavigationLink?) : this(
        requireElement(seen, 0x1, nextLink, AlertDialogSubtaskSerializer.descriptor),
        if (seen and 0x2 != 0) primaryText else null,
        if (seen and 0x4 != 0) secondaryText else null,
        if (seen and 0x8 != 0) cancelLink else null,
        if (seen and 0x10 != 0) dismissLink else null,
    )
}
