package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * action has no default, so it must be present in the input; userId defaults to 0.
 */
@Serializable
data class UserContext(
        val userId: Long = 0,
        val action: UserActionType
)
