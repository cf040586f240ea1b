/*
 * Moshi adapter for SelectedSearchTopicIds that throws UnsupportedOperationException from both
 * fromJson and toJson no matter the input or value.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectedSearchTopicIdsJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedSearchTopicIds>() {
    override fun fromJson(reader: JsonReader): SelectedSearchTopicIds? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SelectedSearchTopicIds?): Unit = throw UnsupportedOperationException()


    /**
     * 44 = 21 for "GeneratedJsonAdapter(" + 22 for "SelectedSearchTopicIds" + 1 for ")", so no
     * reallocation.
     */
    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(SelectedSearchTopicIds)").toString()
}
