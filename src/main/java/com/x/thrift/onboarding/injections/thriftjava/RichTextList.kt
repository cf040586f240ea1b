package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as 0L and an empty url.
 */
@Serializable
data class RichTextList(
    val id: Long = 0L,
    val url: String = ""
)
