/*
 * Moshi adapter for SelectBannerInput whose fromJson and toJson each throw
 * UnsupportedOperationException whatever the reader, writer or value.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectBannerInputJsonAdapter(moshi: Moshi) : JsonAdapter<SelectBannerInput>() {
    override fun fromJson(reader: JsonReader): SelectBannerInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SelectBannerInput?): Unit = throw UnsupportedOperationException()


    /**
     * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "SelectBannerInput" + 1 for ")", so no resize
     * happens.
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(SelectBannerInput)").toString()
}
