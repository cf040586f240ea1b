package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * The texts, references and links have no defaults, so callers must supply them. Null polling or
 * code length means the value is unset.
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
    companion object
}
