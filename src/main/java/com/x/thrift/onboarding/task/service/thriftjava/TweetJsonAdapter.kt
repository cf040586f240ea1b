package com.x.thrift.onboarding.task.service.thriftjava

/**
 * Only toString is overridden; serialization is left to the base class.
 */
class TweetJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase(){
    override fun toString(): String = "GeneratedJsonAdapter(Tweet)"
}
