/*
 * Models a one-tap sign-on step and rebuilds it from the element bits its serializer reports,
 * where bit 0x1 shl i marks element i as read. Required provider, nextLink and successLink, at
 * bits 0x1, 0x4 and 0x8, go through requireElement with the serializer's descriptor. When its bit
 * is clear, state falls back to an empty string and the other optional elements fall back to null.
 * childSerializers in the companion gives the element serializers in the same index order.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.OneTapSubtaskSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Example: a mask of 0x0D reads only provider, nextLink and successLink, so state is "" and every
 * Boolean and String option is null. When bit 0x2 is set, the state passed must be non-null,
 * because the cast to String rejects null.
 */
@Serializable
data class OneTapSubtask(
    val provider: SignOnProvider,
    val state: String = "",
    val nextLink: NavigationLink,
    val successLink: NavigationLink,
    val autoLoginEnabled: Boolean? = null,
    val savedPasswordsEnabled: Boolean? = null,
    val filterByAuthorizedAccounts: Boolean? = null,
    val dismissCallback: String? = null,
    val nonce: String? = null,
    val passkeyChallenge: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, provider: SignOnProvider?, state: String?, nextLink: NavigationLink?, successLink: NavigationLink?, autoLoginEnabled: Boolean?, savedPasswordsEnabled: Boolean?, filterByAuthorizedAccounts: Boolean?, dismissCallback: String?, nonce: String?, passkeyChallenge: String?) : this(
        requireElement(seen, 0x1, provider, OneTapSubtaskSerializer.descriptor),
        if (seen and 0x2 != 0) state as String else "",
        requireElement(seen, 0x4, nextLink, OneTapSubtaskSerializer.descriptor),
        requireElement(seen, 0x8, successLink, OneTapSubtaskSerializer.descriptor),
        if (seen and 0x10 != 0) autoLoginEnabled else null,
        if (seen and 0x20 != 0) savedPasswordsEnabled else null,
        if (seen and 0x40 != 0) filterByAuthorizedAccounts else null,
        if (seen and 0x80 != 0) dismissCallback else null,
        if (seen and 0x100 != 0) nonce else null,
        if (seen and 0x200 != 0) passkeyChallenge else null,
    )
    /**
     * The order must match the bit order, with Boolean serializers at indices 4 to 6 and String
     * ones at 7 to 9.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { SignOnProvider.serializer() },
            lazy { String.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
