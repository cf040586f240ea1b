package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * A missing url reads as an empty string and missing dimensions as 0.
 */
@f_2
data class ImageInfo(
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val altText: String? = null
)
