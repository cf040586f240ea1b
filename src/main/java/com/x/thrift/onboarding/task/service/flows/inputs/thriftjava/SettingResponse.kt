package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.SettingResponseSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * `key` may be omitted and becomes empty, but `responseData` is required.
 */
@Serializable
data class SettingResponse(
    val key: String = "",
    val responseData: ResponseData
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, key: String?, responseData: ResponseData?) : this(
        if (seen and 0x1 != 0) key as String else "",
        requireElement(seen, 0x2, responseData, SettingResponseSerializer.descriptor),
    )

    companion object
}
