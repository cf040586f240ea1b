/*
 * Holds one email-verification step as an immutable kotlinx-serializable value: three rich texts,
 * a hint string, data references for email and name, three navigation links, and two optional
 * settings for status polling and code length. The internal constructor rebuilds it from the
 * bitmask of elements the serializer read. Each of the eight required properties goes with its bit
 * and EmailVerificationSubtaskSerializer.descriptor to requireElement. When their bits are clear,
 * hintText becomes the empty string and the two optional settings become null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.EmailVerificationSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Bits follow declaration order, from primaryText at 0x1 to codeLength at 0x400. For example, seen
 * = 0x1FF marks the first nine elements as read, so verificationStatusPollingEnabled and
 * codeLength become null. With bit 0x8 set, hintText is cast to String, so a null hint fails there
 * rather than falling back to the empty string.
 */
@Serializable
data class EmailVerificationSubtask(
    val primaryText: RichText,
    val secondaryText: RichText,
    val detailText: RichText,
    val hintText: String = "",
    val email: SubtaskDataReferenceWrapper,
    val name: SubtaskDataReferenceWrapper,
    val nextLink: NavigationLink,
    val failLink: NavigationLink,
    val cancelLink: NavigationLink,
    val verificationStatusPollingEnabled: Boolean? = null,
    val codeLength: Int? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, primaryText: RichText?, secondaryText: RichText?, detailText: RichText?, hintText: String?, email: SubtaskDataReferenceWrapper?, name: SubtaskDataReferenceWrapper?, nextLink: NavigationLink?, failLink: NavigationLink?, cancelLink: NavigationLink?, verificationStatusPollingEnabled: Boolean?, codeLength: Int?) : this(
        requireElement(seen, 0x1, primaryText, EmailVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x2, secondaryText, EmailVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x4, detailText, EmailVerificationSubtaskSerializer.descriptor),
        if (seen and 0x8 != 0) hintText as String else "",
        requireElement(seen, 0x10, email, EmailVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x20, name, EmailVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x40, nextLink, EmailVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x80, failLink, EmailVerificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x100, cancelLink, EmailVerificationSubtaskSerializer.descriptor),
        if (seen and 0x200 != 0) verificationStatusPollingEnabled else null,
        if (seen and 0x400 != 0) codeLength else null,
    )

    companion object
}
