package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as 0L and an empty screenName.
 */
@Serializable
data class RichTextMention(
    val id: Long = 0L,
    val screenName: String = ""
)
