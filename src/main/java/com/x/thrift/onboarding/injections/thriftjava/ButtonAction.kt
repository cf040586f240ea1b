/*
 * Declares the button data class that the serializer fills through a presence-mask constructor.
 * Each bit of the mask stands for one element in declaration order: 0x1 is text, 0x2
 * buttonBehavior, 0x4 callbacks, 0x8 clientEventInfo, 0x10 dismissOnClick, 0x20 icon and 0x40
 * buttonStyle. Optional elements whose bit is clear take their default, "" for text and null for
 * the rest. The two elements without defaults are handed to requireElement together with
 * ButtonActionSerializer.descriptor.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.ButtonActionSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * For example, mask 0x0A (0x2 | 0x8) yields text "" and keeps the given buttonBehavior and
 * clientEventInfo; callbacks, dismissOnClick, icon and buttonStyle stay null whatever values were
 * passed in.
 */
@Serializable
data class ButtonAction(
    val text: String = "",
    val buttonBehavior: ButtonBehavior,
    val callbacks: List<Callback>? = null,
    val clientEventInfo: ClientEventInfo,
    val dismissOnClick: Boolean? = null,
    val icon: HorizonIcon? = null,
    val buttonStyle: CtaButtonStyle? = null
) {
    /** For the serializer: [presentMask] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(presentMask: Int, text: String?, buttonBehavior: ButtonBehavior?, callbacks: List<*>?, clientEventInfo: ClientEventInfo?, dismissOnClick: Boolean?, icon: HorizonIcon?, buttonStyle: CtaButtonStyle?) : this(
        if (presentMask and 0x1 != 0) text as String else "",
        requireElement(presentMask, 0x2, buttonBehavior, ButtonActionSerializer.descriptor),
        if (presentMask and 0x4 != 0) callbacks as List<Callback>? else null,
        requireElement(presentMask, 0x8, clientEventInfo, ButtonActionSerializer.descriptor),
        if (presentMask and 0x10 != 0) dismissOnClick else null,
        if (presentMask and 0x20 != 0) icon else null,
        if (presentMask and 0x40 != 0) buttonStyle else null,
    )

    /**
     * The entries follow the same index order as the mask bits, so index 2 is the list serializer
     * for callbacks. Each lazy builds its serializer only on first access.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ButtonBehavior.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { ClientEventInfo.serializer() },
            lazy { Boolean.serializer() },
            lazy { HorizonIcon.serializer() },
            lazy { CtaButtonStyle.serializer() },
        )
    }
}
