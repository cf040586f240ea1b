package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an image may have neither info nor placeholder.
 */
@Serializable
data class Image(
    @JvmField val imageInfo: ImageInfo? = null,
    @JvmField val placeholder: String? = null,
)
