/*
 * Moshi adapter for SelectedTopicIds whose read and write each throw
 * UnsupportedOperationException; toString is the only override returning a value.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectedTopicIdsJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedTopicIds>() {
    override fun fromJson(reader: JsonReader): SelectedTopicIds? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SelectedTopicIds?): Unit = throw UnsupportedOperationException()


    /**
     * Capacity 38 is the label's full length: 21 for the prefix, 16 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(SelectedTopicIds)").toString()
}
