/*
 * Describes a choice-selection subtask as a kotlinx.serialization data class. A selection type, a
 * list of choices, a next link and a style are required. Twelve further elements are optional with
 * null defaults, among them texts, a skip link, search, sections, a header, selected choices and a
 * component collection. The internal constructor takes a bitmask of the elements read, and the
 * companion's childSerializers gives each element's serializer by index. Property order, mask bits
 * and array indices must stay aligned, so a new field goes at the same position in all three.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import onboarding.subtask.serializers.ChoiceSelectionSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Required and optional properties are interleaved: nextLink and style have no default yet follow
 * the optional texts, so a caller that leaves those texts out must name the later arguments. In
 * the mask the required ones sit at 0x1, 0x2, 0x10 and 0x20 and go through requireElement instead
 * of the null fallback. For example, seen = 0x33 sets exactly those four bits and leaves all
 * twelve optional elements null.
 */
@Serializable
data class ChoiceSelectionSubtask(
    val selectionType: SelectionType,
    val choices: List<ChoiceValue>,
    val primaryText: RichText? = null,
    val secondaryText: RichText? = null,
    val nextLink: NavigationLink,
    val style: ChoiceSelectionStyle,
    val skipLink: NavigationLink? = null,
    val nextLinkOptions: NavigationLinkOptions? = null,
    val search: Search? = null,
    val sections: List<Section>? = null,
    val header_: Header? = null,
    val selectedChoices: List<String>? = null,
    val detailText: RichText? = null,
    val showMore: ShowMoreButton? = null,
    val primarySelection: PrimarySelection? = null,
    val componentCollection: ComponentCollection? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, selectionType: SelectionType?, choices: List<*>?, primaryText: RichText?, secondaryText: RichText?, nextLink: NavigationLink?, style: ChoiceSelectionStyle?, skipLink: NavigationLink?, nextLinkOptions: NavigationLinkOptions?, search: Search?, sections: List<*>?, header_: Header?, selectedChoices: List<*>?, detailText: RichText?, showMore: ShowMoreButton?, primarySelection: PrimarySelection?, componentCollection: ComponentCollection?) : this(
        requireElement(seen, 0x1, selectionType, ChoiceSelectionSubtaskSerializer.descriptor),
        requireElement(seen, 0x2, choices as List<ChoiceValue>?, ChoiceSelectionSubtaskSerializer.descriptor),
        if (seen and 0x4 != 0) primaryText else null,
        if (seen and 0x8 != 0) secondaryText else null,
        requireElement(seen, 0x10, nextLink, ChoiceSelectionSubtaskSerializer.descriptor),
        requireElement(seen, 0x20, style, ChoiceSelectionSubtaskSerializer.descriptor),
        if (seen and 0x40 != 0) skipLink else null,
        if (seen and 0x80 != 0) nextLinkOptions else null,
        if (seen and 0x100 != 0) search else null,
        if (seen and 0x200 != 0) sections as List<Section>? else null,
        if (seen and 0x400 != 0) header_ else null,
        if (seen and 0x800 != 0) selectedChoices as List<String>? else null,
        if (seen and 0x1000 != 0) detailText else null,
        if (seen and 0x2000 != 0) showMore else null,
        if (seen and 0x4000 != 0) primarySelection else null,
        if (seen and 0x8000 != 0) componentCollection else null,
    )

    /**
     * childSerializers holds sixteen lazily built serializers, one per element, so none is created
     * before first use. Indices 1, 9 and 11 wrap ChoiceValue, Section and String in
     * ListSerializer. These match the unchecked List casts that the internal constructor applies
     * to choices, sections and selectedChoices. The cast of the whole array is also unchecked, so
     * a serializer at the wrong index is not caught by the compiler.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { SelectionType.serializer() },
            lazy { ListSerializer(ChoiceValue.serializer()) },
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { ChoiceSelectionStyle.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLinkOptions.serializer() },
            lazy { Search.serializer() },
            lazy { ListSerializer(Section.serializer()) },
            lazy { Header.serializer() },
            lazy { ListSerializer(String.serializer()) },
            lazy { RichText.serializer() },
            lazy { ShowMoreButton.serializer() },
            lazy { PrimarySelection.serializer() },
            lazy { ComponentCollection.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
