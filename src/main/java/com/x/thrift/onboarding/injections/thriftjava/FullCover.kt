/*
 * Describes a full cover with required primary text, a required primary button action and required
 * client event info, plus six optional parts. The serializer-facing constructor ties each
 * parameter to one bit of seen, in declaration order from 0x1 to 0x100. Required elements pass
 * through requireElement with the FullCoverSerializer descriptor. Optional elements become null
 * when their bit is unset. childSerializers lists each element's serializer in that same order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.FullCoverSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * For example, seen = 0x105 (bits 0x1, 0x4 and 0x100) keeps primaryText, primaryButtonAction and
 * clientEventInfo and nulls the six optional fields. impressionCallbacks arrives as List<*> and is
 * cast to List<Callback> without checking its elements.
 */
@Serializable
public data class FullCover(
  public val primaryText: RichText,
  public val secondaryText: RichText? = null,
  public val primaryButtonAction: ButtonAction,
  public val secondaryButtonAction: ButtonAction? = null,
  public val image: Image? = null,
  public val detailText: RichText? = null,
  public val dismissInfo: DismissInfo? = null,
  public val impressionCallbacks: List<Callback>? = null,
  public val clientEventInfo: ClientEventInfo,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, primaryText: RichText?, secondaryText: RichText?, primaryButtonAction: ButtonAction?, secondaryButtonAction: ButtonAction?, image: Image?, detailText: RichText?, dismissInfo: DismissInfo?, impressionCallbacks: List<*>?, clientEventInfo: ClientEventInfo?) : this(
        requireElement(seen, 0x1, primaryText, FullCoverSerializer.descriptor),
        if (seen and 0x2 != 0) secondaryText else null,
        requireElement(seen, 0x4, primaryButtonAction, FullCoverSerializer.descriptor),
        if (seen and 0x8 != 0) secondaryButtonAction else null,
        if (seen and 0x10 != 0) image else null,
        if (seen and 0x20 != 0) detailText else null,
        if (seen and 0x40 != 0) dismissInfo else null,
        if (seen and 0x80 != 0) impressionCallbacks as List<Callback>? else null,
        requireElement(seen, 0x100, clientEventInfo, FullCoverSerializer.descriptor),
    )

    /**
     * Array index i must match element i of the constructor: RichText sits at 0, 1 and 5, and
     * ButtonAction at 2 and 3. Reordering the fields without reordering this array would pair
     * elements with the wrong serializer. Each lazy builds its serializer only on first access.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { ButtonAction.serializer() },
            lazy { ButtonAction.serializer() },
            lazy { Image.serializer() },
            lazy { RichText.serializer() },
            lazy { DismissInfo.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { ClientEventInfo.serializer() },
        )
    }
}
