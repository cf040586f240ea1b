package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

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
    companion object
}
