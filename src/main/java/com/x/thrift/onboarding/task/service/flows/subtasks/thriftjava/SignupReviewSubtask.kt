/*
 * Data class with seven required NavigationLink properties and fourteen optional properties (data
 * references, texts, hints and birthday settings) that default to null. Its internal constructor
 * rebuilds an instance from a serializer bitmask of elements read. Each required link is passed
 * with its bit and SignupReviewSubtaskSerializer.descriptor to requireElement, whose result
 * becomes the non-null property. Each optional value is kept only when its bit is set.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.SignupReviewSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Bits follow declaration order, element n using 1 shl n: phoneNextLink is 0x1 and birthdayHint,
 * the twenty-first element, is 0x100000, so adding or reordering properties means shifting every
 * mask in the internal constructor to match. An optional argument whose bit is clear is dropped
 * even if it is non-null. For example, seen = 0x87F sets the seven link bits plus 0x800, so
 * primaryText keeps the value read, while name (bit 0x80 clear) and every other optional property
 * become null.
 */
@Serializable
data class SignupReviewSubtask(
    val phoneNextLink: NavigationLink,
    val emailNextLink: NavigationLink,
    val nameEditLink: NavigationLink,
    val phoneEditLink: NavigationLink,
    val emailEditLink: NavigationLink,
    val birthdayEditLink: NavigationLink,
    val invalidBirthdayLink: NavigationLink,
    val name: SubtaskDataReferenceWrapper? = null,
    val phoneNumber: SubtaskDataReferenceWrapper? = null,
    val email: SubtaskDataReferenceWrapper? = null,
    val birthday: SubtaskDataReferenceWrapper? = null,
    val primaryText: String? = null,
    val birthdayRequirement: OcfDate? = null,
    val signInText: RichText? = null,
    val detailText: RichText? = null,
    val birthdayType: String? = null,
    val ignoreBirthday: Boolean? = null,
    val nameHint: String? = null,
    val phoneHint: String? = null,
    val emailHint: String? = null,
    val birthdayHint: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, phoneNextLink: NavigationLink?, emailNextLink: NavigationLink?, nameEditLink: NavigationLink?, phoneEditLink: NavigationLink?, emailEditLink: NavigationLink?, birthdayEditLink: NavigationLink?, invalidBirthdayLink: NavigationLink?, name: SubtaskDataReferenceWrapper?, phoneNumber: SubtaskDataReferenceWrapper?, email: SubtaskDataReferenceWrapper?, birthday: SubtaskDataReferenceWrapper?, primaryText: String?, birthdayRequirement: OcfDate?, signInText: RichText?, detailText: RichText?, birthdayType: String?, ignoreBirthday: Boolean?, nameHint: String?, phoneHint: String?, emailHint: String?, birthdayHint: String?) : this(
        requireElement(seen, 0x1, phoneNextLink, SignupReviewSubtaskSerializer.descriptor),
        requireElement(seen, 0x2, emailNextLink, SignupReviewSubtaskSerializer.descriptor),
        requireElement(seen, 0x4, nameEditLink, SignupReviewSubtaskSerializer.descriptor),
        requireElement(seen, 0x8, phoneEditLink, SignupReviewSubtaskSerializer.descriptor),
        requireElement(seen, 0x10, emailEditLink, SignupReviewSubtaskSerializer.descriptor),
        requireElement(seen, 0x20, birthdayEditLink, SignupReviewSubtaskSerializer.descriptor),
        requireElement(seen, 0x40, invalidBirthdayLink, SignupReviewSubtaskSerializer.descriptor),
        if (seen and 0x80 != 0) name else null,
        if (seen and 0x100 != 0) phoneNumber else null,
        if (seen and 0x200 != 0) email else null,
        if (seen and 0x400 != 0) birthday else null,
        if (seen and 0x800 != 0) primaryText else null,
        if (seen and 0x1000 != 0) birthdayRequirement else null,
        if (seen and 0x2000 != 0) signInText else null,
        if (seen and 0x4000 != 0) detailText else null,
        if (seen and 0x8000 != 0) birthdayType else null,
        if (seen and 0x10000 != 0) ignoreBirthday else null,
        if (seen and 0x20000 != 0) nameHint else null,
        if (seen and 0x40000 != 0) phoneHint else null,
        if (seen and 0x80000 != 0) emailHint else null,
        if (seen and 0x100000 != 0) birthdayHint else null,
    )

    /**
     * The empty companion gives SignupReviewSubtask a named Companion receiver on which extension
     * functions can be declared.
     */
    companion object
}
