/*
 * Holds the fields of a one-tap sign-on input as a kotlinx-serializable data class. Every field
 * except link is nullable and defaults to null, while link defaults to an empty string. The
 * internal constructor rebuilds an instance from a bitmask of the elements read. The bits run in
 * declaration order, from 0x1 for link up to 0x100 for inputType. childSerializers lists the
 * matching element serializers by the same index.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.Serializable

/**
 * Example: a mask of 0x5 keeps link and state as read and sets the other seven fields to null.
 */
@Serializable
public data class OneTapInput(
  public val link: String = "",
  public val provider: SignOnProvider? = null,
  public val state: String? = null,
  public val idToken: String? = null,
  public val displayName: String? = null,
  public val accessToken: String? = null,
  public val authCode: String? = null,
  public val scopes: List<String>? = null,
  public val inputType: OneTapInputType? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, link: String?, provider: SignOnProvider?, state: String?, idToken: String?, displayName: String?, accessToken: String?, authCode: String?, scopes: List<*>?, inputType: OneTapInputType?) : this(
        if (seen and 0x1 != 0) link as String else "",
        if (seen and 0x2 != 0) provider else null,
        if (seen and 0x4 != 0) state else null,
        if (seen and 0x8 != 0) idToken else null,
        if (seen and 0x10 != 0) displayName else null,
        if (seen and 0x20 != 0) accessToken else null,
        if (seen and 0x40 != 0) authCode else null,
        if (seen and 0x80 != 0) scopes as List<String>? else null,
        if (seen and 0x100 != 0) inputType else null,
    )

    /**
     * Each entry is wrapped in lazy, so a serializer is built only on first use; position 7 wraps
     * String in a list serializer for scopes.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { SignOnProvider.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(String.serializer()) },
            lazy { OneTapInputType.serializer() },
        )
    }
}
