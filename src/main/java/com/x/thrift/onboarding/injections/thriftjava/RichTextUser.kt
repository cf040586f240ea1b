package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing id decodes as 0L.
 */
@Serializable
data class RichTextUser(
    val id: Long = 0L
)
