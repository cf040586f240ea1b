/*
 * Models a settings list cover: a required display type plus an optional header, settings rows,
 * footer, dismiss info, impression callbacks and client event info. The serializer builds
 * instances through the internal constructor from a bitmask of elements read, using
 * childSerializers for each element in the same order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.SettingsListCoverSerializer2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Bit 1 shl i of seen stands for element i. For example, seen = 0x15 keeps displayType, settings
 * and dismissInfo and nulls the other four; the list casts are unchecked.
 */
@Serializable
data class SettingsListCover constructor(
  val displayType: SettingsListCoverDisplayType,
  val header_: SettingsHeader? = null,
  val settings: List<SettingsValue>? = null,
  val footer: SettingsFooter? = null,
  val dismissInfo: DismissInfo? = null,
  val impressionCallbacks: List<Callback>? = null,
  val clientEventInfo: ClientEventInfo? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, displayType: SettingsListCoverDisplayType?, header_: SettingsHeader?, settings: List<*>?, footer: SettingsFooter?, dismissInfo: DismissInfo?, impressionCallbacks: List<*>?, clientEventInfo: ClientEventInfo?) : this(
        requireElement(seen, 0x1, displayType, SettingsListCoverSerializer2.descriptor),
        if (seen and 0x2 != 0) header_ else null,
        if (seen and 0x4 != 0) settings as List<SettingsValue>? else null,
        if (seen and 0x8 != 0) footer else null,
        if (seen and 0x10 != 0) dismissInfo else null,
        if (seen and 0x20 != 0) impressionCallbacks as List<Callback>? else null,
        if (seen and 0x40 != 0) clientEventInfo else null,
    )

    /**
     * Index i lines up with bit 1 shl i in the internal constructor; for example, index 2, a
     * ListSerializer of SettingsValue, pairs with bit 0x4.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { SettingsListCoverDisplayType.serializer() },
            lazy { SettingsHeader.serializer() },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { SettingsFooter.serializer() },
            lazy { DismissInfo.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { ClientEventInfo.serializer() },
        )
    }
}
