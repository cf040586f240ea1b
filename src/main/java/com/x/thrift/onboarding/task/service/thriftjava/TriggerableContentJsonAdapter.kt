package com.x.thrift.onboarding.task.service.thriftjava

/**
 * The label returned by toString is the only behaviour this class adds.
 */
class TriggerableContentJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase(){
    override fun toString(): String = "GeneratedJsonAdapter(TriggerableContent)"
}
