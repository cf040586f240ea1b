/*
 * Holds the fields of a phone-verification subtask. Three texts, the phone-number reference and
 * the next and fail links are required, hintText defaults to empty, and the last four fields
 * default to null. The serializer constructor maps its eleven elements to bits 0x1 through 0x400
 * in property order and sends the required ones through requireElement.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.PhoneVerificationSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Example: seen = 0x77 sets every required bit but not 0x8. So hintText becomes "" and cancelLink,
 * sendViaVoice, codeLength and autoVerifyHintText are null. With 0x8 set, the cast to String needs
 * a non-null hintText.
 */
@Serializable
data class PhoneVerificationSubtask(
    val primaryText: RichText,
    val secondaryText: RichText,
    val detailText: RichText,
    val hintText: String = "",
    val phoneNumber: SubtaskDataReferenceWrapper,
    val nextLink: NavigationLink,
    val failLink: NavigationLink,
    val cancelLink: NavigationLink? = null,
    val sendViaVoice: Boolean? = null,
    val codeLength: String? = null,
    val autoVerifyHintText: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, primaryText: RichText?, secondaryText: RichText?, detailText: RichText?, hintText: String?, phoneNumber: SubtaskDataReferenceWrapper?, nextLink: NavigationLink?, failLink: NavigationLink?, cancelLink: NavigationLink?, sendViaVoice: Boolean?, codeLength: String?, autoVerifyHintText: String?) : this(
        requireElement(seen, 0x1, primaryText, PhoneVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x2, secondaryText, PhoneVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x4, detailText, PhoneVerificationSubtaskSerializer.descriptor),
        if (seen and 0x8 != 0) hintText as String else "",
        requireElement(seen, 0x10, phoneNumber, PhoneVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x20, nextLink, PhoneVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x40, failLink, PhoneVerificationSubtaskSerializer.descriptor),
        if (seen and 0x80 != 0) cancelLink else null,
        if (seen and 0x100 != 0) sendViaVoice else null,
        if (seen and 0x200 != 0) codeLength else null,
        if (seen and 0x400 != 0) autoVerifyHintText else null,
    )
}
