package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * entities has no default and must be present when decoding; text falls back to "".
 */
@Serializable
data class RichText(
    val text: String = "",
    val entities: List<RichTextEntity>,
    val rtl: Boolean? = null,
    val alignment: RichTextAlignment? = null
)
