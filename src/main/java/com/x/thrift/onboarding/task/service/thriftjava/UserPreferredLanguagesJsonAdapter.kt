/*
 * Moshi adapter for UserPreferredLanguages; both conversions throw UnsupportedOperationException,
 * so its list of language strings is not read or written through Moshi.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPreferredLanguagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPreferredLanguages>(){
    /**
     * Fixed label naming the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserPreferredLanguages)"

    override fun fromJson(reader: JsonReader): UserPreferredLanguages? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UserPreferredLanguages?): Unit = throw UnsupportedOperationException()
}
