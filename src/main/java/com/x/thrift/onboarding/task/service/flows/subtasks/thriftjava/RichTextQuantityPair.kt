package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * The threshold defaults to 0 when omitted, but text has no default and must be given.
 */
@Serializable
data class RichTextQuantityPair(val threshold: Long = 0L, val text: RichText)
