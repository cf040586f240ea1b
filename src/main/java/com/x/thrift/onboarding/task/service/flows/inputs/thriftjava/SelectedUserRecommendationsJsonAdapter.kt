/*
 * Moshi adapter for SelectedUserRecommendations whose fromJson and toJson throw
 * UnsupportedOperationException on every call, even for a null value.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectedUserRecommendationsJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedUserRecommendations>() {
    override fun fromJson(reader: JsonReader): SelectedUserRecommendations? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SelectedUserRecommendations?): Unit = throw UnsupportedOperationException()


    /**
     * 49 = 21 + 27 + 1, the exact label length for this type name.
     */
    override fun toString(): String = StringBuilder(49).append("GeneratedJsonAdapter(SelectedUserRecommendations)").toString()
}
