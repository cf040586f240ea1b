package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * languages has no default, so a missing list fails to decode, while an empty list is accepted.
 */
@Serializable
data class UserPreferredLanguages(
    val languages: List<String>)
