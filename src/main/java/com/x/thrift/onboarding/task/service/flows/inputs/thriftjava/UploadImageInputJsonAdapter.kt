/*
 * A Moshi JsonAdapter for UploadImageInput; fromJson and toJson each throw
 * UnsupportedOperationException, so JSON through Moshi fails for this type.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadImageInputJsonAdapter(moshi: Moshi) : JsonAdapter<UploadImageInput>() {
    override fun fromJson(reader: JsonReader): UploadImageInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UploadImageInput?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(UploadImageInput)"
}
