package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * image and imageType are both required and have no defaults.
 */
@Serializable
data class ImageConfig(
    @JvmField val image: Image,
    @JvmField val imageType: ImageType,
)
