package com.x.json.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A Moshi JsonAdapter bound by its type parameter to PollCardData, whose toString returns a fixed
 * label naming that type.
 */
internal class PollCardDataJsonAdapter(moshi: Moshi) : JsonAdapter<PollCardData>() {
    override fun fromJson(reader: JsonReader): PollCardData? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: PollCardData?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 34 is the label's exact length: 21 for the prefix, 12 for the name, 1 for ")".
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(PollCardData)").toString()
}
