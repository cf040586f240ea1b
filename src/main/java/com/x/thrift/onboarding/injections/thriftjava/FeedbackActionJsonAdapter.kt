package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * No toString override here, unlike the other adapters, so Object's toString applies.
 */
public class FeedbackActionJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackAction>() {

    override fun fromJson(reader: JsonReader): FeedbackAction? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FeedbackAction?): Unit = throw UnsupportedOperationException()
}
