package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/** The single-sign-on subtask of a flow (Subtask.singleSignOn). Its elements are not known from the code; only an object without elements decodes. */
@Serializable
class SingleSignOnSubtask
