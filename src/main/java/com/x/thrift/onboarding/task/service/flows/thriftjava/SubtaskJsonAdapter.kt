package com.x.thrift.onboarding.task.service.flows.thriftjava

import Aa.StringFormatter
import app.ui5.JsonAdapter
import json.writer.Moshi

/**
 * The moshi parameter is accepted here but never read in this body.
 */
public class SubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<Subtask>() {
    /**
     * The first argument to format is 29, the length of the literal text.
     */
    override fun toString(): String = StringFormatter.format(29, "GeneratedJsonAdapter(Subtask)")
}
