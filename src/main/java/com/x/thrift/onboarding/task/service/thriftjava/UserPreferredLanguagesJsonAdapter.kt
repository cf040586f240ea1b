package com.x.thrift.onboarding.task.service.thriftjava

/**
 * Apart from its label, this class behaves exactly like the base class.
 */
class UserPreferredLanguagesJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase(){
    override fun toString(): String = "GeneratedJsonAdapter(UserPreferredLanguages)"
}
