package com.x.thrift.onboarding.task.service.thriftjava

/**
 * The moshi argument is accepted but never stored or read in this class.
 */
class SubtaskJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase(){
    override fun toString(): String = "GeneratedJsonAdapter(Subtask)"
}
