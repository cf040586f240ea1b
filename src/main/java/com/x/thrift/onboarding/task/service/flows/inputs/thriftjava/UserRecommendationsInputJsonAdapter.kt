package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import json.writer.Moshi

/**
 * toString returns a fixed label naming UserRecommendationsInput, the same for every instance.
 */
class UserRecommendationsInputJsonAdapter(moshi: Moshi) : JsonAdapter<UserRecommendationsInput>() {
    override fun toString(): String = "GeneratedJsonAdapter(UserRecommendationsInput)"
}
