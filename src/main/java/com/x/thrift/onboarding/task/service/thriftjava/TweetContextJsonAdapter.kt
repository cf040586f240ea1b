package com.x.thrift.onboarding.task.service.thriftjava

/**
 * The moshi parameter is not used inside this class.
 */
class TweetContextJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase(){
    override fun toString(): String = "GeneratedJsonAdapter(TweetContext)"
}
