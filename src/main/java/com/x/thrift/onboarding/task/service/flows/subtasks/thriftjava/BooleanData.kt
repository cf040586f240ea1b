package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * initialValue is nullable and defaults to null, so "unset" is a third state besides true and
 * false.
 */
@Serializable
data class BooleanData(
    val initialValue: Boolean? = null
)
