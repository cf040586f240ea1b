package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.TaskServiceExceptionSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * errorCode has no default, so decoding fails when it is absent; message_ may be omitted.
 */
@Serializable
data class TaskServiceException(
        val errorCode: TaskServiceErrorCode,
        val message_: String? = null
) : Exception() {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, errorCode: TaskServiceErrorCode?, message_: String?) : this(
        requireElement(seen, 0x1, errorCode, TaskServiceExceptionSerializer.descriptor),
        if (seen and 0x2 != 0) message_ else null,
    )
}
