/*
 * Holds the texts and navigation links of a username-entry subtask as a kotlinx-serializable value
 * whose seven fields are all optional and null by default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * In the seen-mask constructor bit n marks element n, from 0x1 for primaryText to 0x40 for
 * skipLink; with seen = 0x24 only hint and nextLink are kept, the rest null.
 */
@Serializable
public data class EnterUsernameSubtask(
  public val primaryText: RichText? = null,
  public val secondaryText: RichText? = null,
  public val hint: String? = null,
  public val detailTexts: kotlin.collections.List<RichText>? = null,
  public val cancelLink: NavigationLink? = null,
  public val nextLink: NavigationLink? = null,
  public val skipLink: NavigationLink? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, primaryText: RichText?, secondaryText: RichText?, hint: String?, detailTexts: List<*>?, cancelLink: NavigationLink?, nextLink: NavigationLink?, skipLink: NavigationLink?) : this(
        if (seen and 0x1 != 0) primaryText else null,
        if (seen and 0x2 != 0) secondaryText else null,
        if (seen and 0x4 != 0) hint else null,
        if (seen and 0x8 != 0) detailTexts as List<RichText>? else null,
        if (seen and 0x10 != 0) cancelLink else null,
        if (seen and 0x20 != 0) nextLink else null,
        if (seen and 0x40 != 0) skipLink else null,
    )

    /**
     * Entries follow constructor order and are lazy, built on first access; index 3 wraps RichText
     * in a list serializer, so reordering fields means reordering this array.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(RichText.serializer()) },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
