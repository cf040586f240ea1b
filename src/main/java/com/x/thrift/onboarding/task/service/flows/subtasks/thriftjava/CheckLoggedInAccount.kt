/*
 * Holds two required navigation links, trueLink and falseLink, and an optional userId as a
 * serializable data class. Its internal constructor passes the links through requireElement at
 * mask bits 0x1 and 0x2, and it keeps userId only when bit 0x4 is set, else null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.CheckLoggedInAccountSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

@Serializable
data class CheckLoggedInAccount(
    val trueLink: NavigationLink,
    val falseLink: NavigationLink,
    val userId: Long? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, trueLink: NavigationLink?, falseLink: NavigationLink?, userId: Long?) : this(
        requireElement(seen, 0x1, trueLink, CheckLoggedInAccountSerializer.descriptor),
        requireElement(seen, 0x2, falseLink, CheckLoggedInAccountSerializer.descriptor),
        if (seen and 0x4 != 0) userId else null,
    )

    companion object
}
