/*
 * Registers TypeaheadSearchInput's sibling, UpdateUsersInput, with Moshi, yet both conversion
 * methods throw UnsupportedOperationException; toString gives a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateUsersInputJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUsersInput>() {
    override fun fromJson(reader: JsonReader): UpdateUsersInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UpdateUsersInput?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUsersInput)"
}
