/*
 * A Moshi adapter for TypeaheadSearchInput that cannot convert anything: reading and writing both
 * throw UnsupportedOperationException, and only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TypeaheadSearchInputJsonAdapter(moshi: Moshi) : JsonAdapter<TypeaheadSearchInput>() {
    override fun fromJson(reader: JsonReader): TypeaheadSearchInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TypeaheadSearchInput?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(TypeaheadSearchInput)"
}
