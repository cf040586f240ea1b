/*
 * Moshi adapter for UserContext that converts nothing: reading or writing through it throws
 * UnsupportedOperationException, whatever the reader, writer or value.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class UserContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserContext>(){
    override fun toString(): String = "GeneratedJsonAdapter(UserContext)"

    override fun fromJson(reader: JsonReader): UserContext? = throw UnsupportedOperationException()

    /**
     * The writer is left untouched, so no partial output is emitted.
     */
    override fun toJson(writer: JsonWriter, value: UserContext?): Unit = throw UnsupportedOperationException()
}
