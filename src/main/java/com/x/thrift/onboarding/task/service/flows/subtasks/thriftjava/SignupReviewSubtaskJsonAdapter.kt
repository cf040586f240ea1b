package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import json.AdapterRegistry
import jsonadapter.GeneratedJsonAdapter

/**
 * Any attempt to build this adapter throws, so it cannot handle SignupReviewSubtask values.
 */
public class SignupReviewSubtaskJsonAdapter(moshi: AdapterRegistry) : GeneratedJsonAdapter<SignupReviewSubtask>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Fixed label naming the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SignupReviewSubtask)"
}
