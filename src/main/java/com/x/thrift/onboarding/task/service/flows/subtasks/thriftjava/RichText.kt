package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * All six fields are optional and default to null, so partial rich text is allowed.
 */
@Serializable
data class RichText(
    val text: String? = null,
    val entities: List<Entity>? = null,
    val style: RichTextStyle? = null,
    val size: RichTextSize? = null,
    val alignment: RichTextAlignment? = null,
    val stylingRanges: List<StylingRange>? = null
)
