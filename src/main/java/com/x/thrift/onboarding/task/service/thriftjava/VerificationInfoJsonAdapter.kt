package com.x.thrift.onboarding.task.service.thriftjava

/**
 * The moshi argument is never kept after construction.
 */
class VerificationInfoJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase(){
    override fun toString(): String = "GeneratedJsonAdapter(VerificationInfo)"
}
