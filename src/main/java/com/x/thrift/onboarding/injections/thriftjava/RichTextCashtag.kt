package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing text field decodes as an empty string.
 */
@Serializable
data class RichTextCashtag(
    val text: String = ""
)
