/*
 * Carries the data of a password-entry subtask: two required elements, primaryText and nextLink,
 * and twenty optional ones covering identity strings, confirmation settings, text fields, buttons
 * and layout parts. A serializer passes the elements it read into the internal constructor
 * together with a seen bitmask. That constructor keeps each optional value only when its bit is
 * set, uses null otherwise, and hands the two required values to requireElement with their bit and
 * the serializer's descriptor. The companion's serializers array lists the element serializers in
 * the same order, so bit n, array slot n and the nth constructor parameter all refer to one
 * element.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.EnterPasswordSubtaskSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Bit k stands for the k-th parameter counting from 0, so skipLink is 0x200 and
 * componentCollection 0x200000, the highest of the 22 bits; a seen of 0x3 rebuilds an object
 * holding only primaryText and nextLink, with every other property null. actionButtons arrives as
 * List<*> and is cast unchecked to List<Button>, so the types of its items depend on the
 * ListSerializer of Button at slot 20.
 */
@Serializable
data class EnterPasswordSubtask(
    val primaryText: RichText,
    val nextLink: NavigationLink,
    val secondaryText: RichText? = null,
    val hint: String? = null,
    val name: String? = null,
    val username: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val userIdentifierDisplayType: UserIdentifierDisplayType? = null,
    val skipLink: NavigationLink? = null,
    val skipPasswordValidation: Boolean? = null,
    val header_: Header? = null,
    val showPasswordConfirmation: Boolean? = null,
    val passwordConfirmationHint: String? = null,
    val passwordConfirmationMismatchMessage: RichText? = null,
    val osContentType: PasswordOsContentType? = null,
    val footer: Footer? = null,
    val passwordField: TextField? = null,
    val newPasswordField: TextField? = null,
    val confirmPasswordField: TextField? = null,
    val actionButtons: List<Button>? = null,
    val componentCollection: ComponentCollection? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, primaryText: RichText?, nextLink: NavigationLink?, secondaryText: RichText?, hint: String?, name: String?, username: String?, email: String?, phone: String?, userIdentifierDisplayType: UserIdentifierDisplayType?, skipLink: NavigationLink?, skipPasswordValidation: Boolean?, header_: Header?, showPasswordConfirmation: Boolean?, passwordConfirmationHint: String?, passwordConfirmationMismatchMessage: RichText?, osContentType: PasswordOsContentType?, footer: Footer?, passwordField: TextField?, newPasswordField: TextField?, confirmPasswordField: TextField?, actionButtons: List<*>?, componentCollection: ComponentCollection?) : this(
        requireElement(seen, 0x1, primaryText, EnterPasswordSubtaskSerializer.descriptor),
        requireElement(seen, 0x2, nextLink, EnterPasswordSubtaskSerializer.descriptor),
        if (seen and 0x4 != 0) secondaryText else null,
        if (seen and 0x8 != 0) hint else null,
        if (seen and 0x10 != 0) name else null,
        if (seen and 0x20 != 0) username else null,
        if (seen and 0x40 != 0) email else null,
        if (seen and 0x80 != 0) phone else null,
        if (seen and 0x100 != 0) userIdentifierDisplayType else null,
        if (seen and 0x200 != 0) skipLink else null,
        if (seen and 0x400 != 0) skipPasswordValidation else null,
        if (seen and 0x800 != 0) header_ else null,
        if (seen and 0x1000 != 0) showPasswordConfirmation else null,
        if (seen and 0x2000 != 0) passwordConfirmationHint else null,
        if (seen and 0x4000 != 0) passwordConfirmationMismatchMessage else null,
        if (seen and 0x8000 != 0) osContentType else null,
        if (seen and 0x10000 != 0) footer else null,
        if (seen and 0x20000 != 0) passwordField else null,
        if (seen and 0x40000 != 0) newPasswordField else null,
        if (seen and 0x80000 != 0) confirmPasswordField else null,
        if (seen and 0x100000 != 0) actionButtons as List<Button>? else null,
        if (seen and 0x200000 != 0) componentCollection else null,
    )

    /**
     * Each slot is wrapped in lazy so its serializer is built only when that slot is first read.
     * The array is cast to KSerializer<Any> so that one array can hold serializers of different
     * element types. Slots 10 and 12 both hold Boolean and slots 17 to 19 all hold TextField,
     * matching the constructor parameters at those positions.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { RichText.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { RichText.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { UserIdentifierDisplayType.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { Boolean.serializer() },
            lazy { Header.serializer() },
            lazy { Boolean.serializer() },
            lazy { String.serializer() },
            lazy { RichText.serializer() },
            lazy { PasswordOsContentType.serializer() },
            lazy { Footer.serializer() },
            lazy { TextField.serializer() },
            lazy { TextField.serializer() },
            lazy { TextField.serializer() },
            lazy { ListSerializer(Button.serializer()) },
            lazy { ComponentCollection.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
