package com.x.thrift.onboarding.task.service.thriftjava

/**
 * toString returns a fixed label naming UserContext.
 */
class UserContextJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase(){
    override fun toString(): String = "GeneratedJsonAdapter(UserContext)"
}
