/*
 * Models the step that opens an account, rebuilt from the element bits its serializer reports,
 * with bit 0x1 shl i marking element i as read. user, nextLink and attributionEvent, at bits 0x1,
 * 0x2 and 0x40, go through requireElement with the serializer's descriptor. The four token strings
 * become null when their bit is clear. childSerializers lists the seven element serializers in
 * that index order.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import onboarding.subtask.serializers.OpenAccountSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * attributionEvent has no default but follows defaulted parameters, so a positional call must
 * supply all seven. Example: a mask of 0x43 reads only user, nextLink and attributionEvent, which
 * leaves all four tokens null.
 */
@Serializable
data class OpenAccountSubtask(
    val user: User,
    val nextLink: NavigationLink,
    val authToken: String? = null,
    val oauthToken: String? = null,
    val oauthTokenSecret: String? = null,
    val knownDeviceToken: String? = null,
    val attributionEvent: OpenAccountAttributionEvent
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, user: User?, nextLink: NavigationLink?, authToken: String?, oauthToken: String?, oauthTokenSecret: String?, knownDeviceToken: String?, attributionEvent: OpenAccountAttributionEvent?) : this(
        requireElement(seen, 0x1, user, OpenAccountSubtaskSerializer.descriptor),
        requireElement(seen, 0x2, nextLink, OpenAccountSubtaskSerializer.descriptor),
        if (seen and 0x4 != 0) authToken else null,
        if (seen and 0x8 != 0) oauthToken else null,
        if (seen and 0x10 != 0) oauthTokenSecret else null,
        if (seen and 0x20 != 0) knownDeviceToken else null,
        requireElement(seen, 0x40, attributionEvent, OpenAccountSubtaskSerializer.descriptor),
    )
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { User.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { OpenAccountAttributionEvent.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
