package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/** A topic picked in the topics selector. Its elements are not known from the code; only an object without elements decodes. */
@Serializable
class Topic
