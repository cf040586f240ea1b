/*
 * Carries the content of a call-to-action subtask (header, footer, detail, primary and secondary
 * texts, two action links each with a button style, a button list, text alignment, style and
 * header image) as a kotlinx.serialization data class. All thirteen elements are optional and null
 * by default. The internal constructor takes a bitmask of the elements read, one bit per element
 * in declaration order. The companion's childSerializers lists each element's serializer at that
 * same index, so property order, bit order and array order must change together.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so CTASubtask() is a valid empty value, and a cleared bit in
 * the mask gives the same null a default would. For example, seen = 0x9 sets bits 0 and 3: it
 * keeps header_ and primaryText and drops the other eleven arguments even if they are non-null.
 * seen = 0x100 keeps only buttons, cast unchecked from List<*>.
 */
@Serializable
data class CTASubtask(
    val header_: Header? = null,
    val footerText: RichText? = null,
    val detailText: RichText? = null,
    val primaryText: RichText? = null,
    val primaryActionLink: NavigationLink? = null,
    val primaryActionStyle: ButtonStyle? = null,
    val secondaryActionLink: NavigationLink? = null,
    val secondaryActionStyle: ButtonStyle? = null,
    val buttons: List<Button>? = null,
    val textAlignment: CtaTextAlignment? = null,
    val style: CtaStyle? = null,
    val secondaryText: RichText? = null,
    val headerImage: ImageConfig? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, header_: Header?, footerText: RichText?, detailText: RichText?, primaryText: RichText?, primaryActionLink: NavigationLink?, primaryActionStyle: ButtonStyle?, secondaryActionLink: NavigationLink?, secondaryActionStyle: ButtonStyle?, buttons: List<*>?, textAlignment: CtaTextAlignment?, style: CtaStyle?, secondaryText: RichText?, headerImage: ImageConfig?) : this(
        if (seen and 0x1 != 0) header_ else null,
        if (seen and 0x2 != 0) footerText else null,
        if (seen and 0x4 != 0) detailText else null,
        if (seen and 0x8 != 0) primaryText else null,
        if (seen and 0x10 != 0) primaryActionLink else null,
        if (seen and 0x20 != 0) primaryActionStyle else null,
        if (seen and 0x40 != 0) secondaryActionLink else null,
        if (seen and 0x80 != 0) secondaryActionStyle else null,
        if (seen and 0x100 != 0) buttons as List<Button>? else null,
        if (seen and 0x200 != 0) textAlignment else null,
        if (seen and 0x400 != 0) style else null,
        if (seen and 0x800 != 0) secondaryText else null,
        if (seen and 0x1000 != 0) headerImage else null,
    )

    /**
     * Each serializer sits behind lazy, so it is built on first access and then reused. Index 8
     * wraps Button in ListSerializer to match the buttons list at bit 0x100. Because the array
     * cast is unchecked, the compiler does not catch an entry at the wrong index.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Header.serializer() },
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { ButtonStyle.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { ButtonStyle.serializer() },
            lazy { ListSerializer(Button.serializer()) },
            lazy { CtaTextAlignment.serializer() },
            lazy { CtaStyle.serializer() },
            lazy { RichText.serializer() },
            lazy { ImageConfig.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
