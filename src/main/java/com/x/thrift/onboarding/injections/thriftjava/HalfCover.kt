/*
 * Holds a half cover's texts, button actions, optional image, callbacks and display settings, and
 * lets kotlinx serialization build it from a bitmask of the elements read. Bit 1 shl i stands for
 * element i in declaration order, so 0x1 is primaryText and 0x200 is dismissInfo. The required
 * primaryText, primaryButtonAction and clientEventInfo go through requireElement with their bit
 * and HalfCoverSerializer's descriptor. Each optional element keeps its decoded value only when
 * its bit is set and is null otherwise. childSerializers follows the same index order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.HalfCoverSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * For the serializer constructor, seen = 0x45 sets bits 0x1, 0x4 and 0x40, so the three required
 * elements are taken and all seven optional ones become null.
 */
@Serializable
data class HalfCover(
	@Required val primaryText: RichText,
	val secondaryText: RichText? = null,
	@Required val primaryButtonAction: ButtonAction,
	val secondaryButtonAction: ButtonAction? = null,
	val image: Image? = null,
	val impressionCallbacks: List<Callback>? = null,
	@Required val clientEventInfo: ClientEventInfo,
	val dismissible: Boolean? = null,
	val displayType: HalfCoverDisplayType? = null,
	val dismissInfo: DismissInfo? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, primaryText: RichText?, secondaryText: RichText?, primaryButtonAction: ButtonAction?, secondaryButtonAction: ButtonAction?, image: Image?, impressionCallbacks: List<*>?, clientEventInfo: ClientEventInfo?, dismissible: Boolean?, displayType: HalfCoverDisplayType?, dismissInfo: DismissInfo?) : this(
        requireElement(seen, 0x1, primaryText, HalfCoverSerializer.descriptor),
        if (seen and 0x2 != 0) secondaryText else null,
        requireElement(seen, 0x4, primaryButtonAction, HalfCoverSerializer.descriptor),
        if (seen and 0x8 != 0) secondaryButtonAction else null,
        if (seen and 0x10 != 0) image else null,
        if (seen and 0x20 != 0) impressionCallbacks as List<Callback>? else null,
        requireElement(seen, 0x40, clientEventInfo, HalfCoverSerializer.descriptor),
        if (seen and 0x80 != 0) dismissible else null,
        if (seen and 0x100 != 0) displayType else null,
        if (seen and 0x200 != 0) dismissInfo else null,
    )

    /**
     * Each lazy entry is built on first access; index 5 wraps Callback in ListSerializer to match
     * List<Callback>, and an entry moved out of order would pair an element with the wrong
     * serializer.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { ButtonAction.serializer() },
            lazy { ButtonAction.serializer() },
            lazy { Image.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { ClientEventInfo.serializer() },
            lazy { Boolean.serializer() },
            lazy { HalfCoverDisplayType.serializer() },
            lazy { DismissInfo.serializer() },
        )
    }
}
