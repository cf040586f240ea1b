/*
 * Describes a date-entry subtask: a required header_ and nextLink, optional texts, two
 * DateInterval values with their min and max error texts, a skip link and a date reference. A
 * serializer builds it through the internal constructor, which keeps each optional value only when
 * its bit in seen is set and passes the two required ones through requireElement.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.EnterDateSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Bit k marks the k-th parameter counting from 0, so header_ is 0x1, nextLink 0x80 and date 0x200;
 * a seen of 0x81 yields only those two required values.
 */
@Serializable
data class EnterDateSubtask(
    val header_: Header,
    val detailText: RichText? = null,
    val hintText: String? = null,
    val selectableInterval: DateInterval? = null,
    val validInterval: DateInterval? = null,
    val minDateError: RichText? = null,
    val maxDateError: RichText? = null,
    val nextLink: NavigationLink,
    val skipLink: NavigationLink? = null,
    val date: SubtaskDataReferenceWrapper? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, header_: Header?, detailText: RichText?, hintText: String?, selectableInterval: DateInterval?, validInterval: DateInterval?, minDateError: RichText?, maxDateError: RichText?, nextLink: NavigationLink?, skipLink: NavigationLink?, date: SubtaskDataReferenceWrapper?) : this(
        requireElement(seen, 0x1, header_, EnterDateSubtaskSerializer.descriptor),
        if (seen and 0x2 != 0) detailText else null,
        if (seen and 0x4 != 0) hintText else null,
        if (seen and 0x8 != 0) selectableInterval else null,
        if (seen and 0x10 != 0) validInterval else null,
        if (seen and 0x20 != 0) minDateError else null,
        if (seen and 0x40 != 0) maxDateError else null,
        requireElement(seen, 0x80, nextLink, EnterDateSubtaskSerializer.descriptor),
        if (seen and 0x100 != 0) skipLink else null,
        if (seen and 0x200 != 0) date else null,
    )
}
