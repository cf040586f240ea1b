/*
 * A Moshi JsonAdapter bound by its type parameter to CreatePollInfo, whose toString returns a
 * fixed label naming that type.
 */
package com.x.json.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CreatePollInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePollInfo>() {
    override fun fromJson(reader: JsonReader): CreatePollInfo? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: CreatePollInfo?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 36 is the label's exact length (21 for "GeneratedJsonAdapter(", 14 for the name, 1
     * for ")"), so the one append fits.
     */
    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(CreatePollInfo)").toString()
}
