/*
 * A Moshi adapter for UserRecommendationsInput that performs no conversion: fromJson and toJson
 * both throw UnsupportedOperationException, and toString returns a fixed label naming the type.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserRecommendationsInputJsonAdapter(moshi: Moshi) : JsonAdapter<UserRecommendationsInput>() {
    override fun fromJson(reader: JsonReader): UserRecommendationsInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UserRecommendationsInput?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(UserRecommendationsInput)"
}
