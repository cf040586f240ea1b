package com.x.thrift.onboarding.task.service.thriftjava

/**
 * The label uses a dotted name while the class uses a dollar sign.
 */
class TriggerableEntry_TweetJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase(){
    override fun toString(): String = "GeneratedJsonAdapter(TriggerableEntry.Tweet)"
}
