package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/** The value of a setting. Its elements are not known from the code; only an object without elements decodes. */
@Serializable
class ValueData
