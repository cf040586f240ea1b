package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * initialValue is nullable and defaults to null, so "unset" is a third state besides true and
 * false.
 */
@f_2
data class BooleanData(
    val initialValue: Boolean? = null
)
