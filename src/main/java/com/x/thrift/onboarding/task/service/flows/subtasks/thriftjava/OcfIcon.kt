package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/** Its constants are not known from the code; no value of it decodes. */
@Serializable
enum class OcfIcon
