/*
 * Moshi adapter for SelectAvatarInput where both reading and writing throw
 * UnsupportedOperationException unconditionally; toString is the one override that returns.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectAvatarInputJsonAdapter(moshi: Moshi) : JsonAdapter<SelectAvatarInput>() {
    override fun fromJson(reader: JsonReader): SelectAvatarInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SelectAvatarInput?): Unit = throw UnsupportedOperationException()


    /**
     * Capacity 39 matches the label: 21 characters of prefix, 17 of type name and the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(SelectAvatarInput)").toString()
}
