package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * `key` may be omitted and becomes empty, but `responseData` is required.
 */
@Serializable
data class SettingResponse(
    val key: String = "",
    val responseData: ResponseData
) {
    companion object
}
