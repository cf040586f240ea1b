package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

/**
 * The moshi parameter is accepted but never stored or used by this class body.
 */
class NotificationsPermissionPromptSubtaskJsonAdapter(moshi: c_2)
    : x_2()
{

    override fun toString(): String =
        "GeneratedJsonAdapter(NotificationsPermissionPromptSubtask)"
}
