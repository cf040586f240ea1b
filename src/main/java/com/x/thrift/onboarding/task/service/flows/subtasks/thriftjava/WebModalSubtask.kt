/*
 * Describes a subtask that shows a web page in a modal, along with the links to follow on success,
 * failure or skip. The internal constructor checks the bits of seen in declaration order. A
 * missing url (0x1) becomes "", and a missing skipLink (0x10) becomes null. Style, nextLink and
 * failLink (0x2, 0x4, 0x8) each go to requireElement with WebModalSubtaskSerializer's descriptor.
 * For example, seen = 0x0E leaves url empty and skipLink null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.WebModalSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * A subtask shown as a web page in a modal: style, nextLink and failLink are required; url defaults to empty, skipLink to null.
 */
@Serializable
data class WebModalSubtask(
    val url: String = "",
    val style: WebModalStyle,
    val nextLink: NavigationLink,
    val failLink: NavigationLink,
    val skipLink: NavigationLink? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, url: String?, style: WebModalStyle?, nextLink: NavigationLink?, failLink: NavigationLink?, skipLink: NavigationLink?) : this(
        if (seen and 0x1 != 0) url as String else "",
        requireElement(seen, 0x2, style, WebModalSubtaskSerializer.descriptor),
        requireElement(seen, 0x4, nextLink, WebModalSubtaskSerializer.descriptor),
        requireElement(seen, 0x8, failLink, WebModalSubtaskSerializer.descriptor),
        if (seen and 0x10 != 0) skipLink else null,
    )

    /**
     * The three NavigationLink entries at indexes 2 to 4 serve nextLink, failLink and skipLink in
     * that order. Reordering the constructor parameters means reordering these entries and the
     * bits in seen together.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { WebModalStyle.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
