package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * errorCode has no default, so decoding fails when it is absent; message_ may be omitted.
 */
@Serializable
data class TaskServiceException(
        val errorCode: TaskServiceErrorCode,
        val message_: String? = null
) : Exception()
