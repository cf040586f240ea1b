package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * The map has no default, so an instance needs it, even if it is empty.
 */
@Serializable
data class ProductRegistryProductConfigInfoResponse(
    val productConfigInfoMap: Map<String, ProductConfigInfo>
) {

    companion object
}
