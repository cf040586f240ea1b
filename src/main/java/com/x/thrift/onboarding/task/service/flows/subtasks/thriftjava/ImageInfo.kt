/*
 * Holds an image's url, width, height and optional alt text, and every field has a default, so
 * ImageInfo() is valid.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ImageInfo(
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val altText: String? = null
)
