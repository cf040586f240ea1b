/*
 * A Moshi JsonAdapter for UploadMediaInput; fromJson and toJson each throw
 * UnsupportedOperationException, so JSON through Moshi fails for this type.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadMediaInputJsonAdapter(moshi: Moshi) : JsonAdapter<UploadMediaInput>() {
    override fun fromJson(reader: JsonReader): UploadMediaInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UploadMediaInput?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(UploadMediaInput)"
}
