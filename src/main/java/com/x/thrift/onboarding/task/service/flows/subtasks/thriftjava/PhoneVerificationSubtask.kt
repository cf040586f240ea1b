package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * The three texts, phoneNumber and both links are required. hintText defaults to an empty string,
 * and the rest are nullable. codeLength is held as a String, not a number.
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
)
