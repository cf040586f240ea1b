package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both indices default to 0 when absent, giving an empty span from 0 to 0.
 */
@Serializable
data class RichTextEntity(
    val fromIndex: Int = 0,
    val toIndex: Int = 0,
    val ref: CurrencyAdapter? = null,
    val format: RichTextFormat? = null
)
