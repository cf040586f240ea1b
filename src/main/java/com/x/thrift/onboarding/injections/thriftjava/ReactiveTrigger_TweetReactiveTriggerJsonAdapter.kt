/*
 * Moshi adapter for ReactiveTrigger.TweetReactiveTrigger whose fromJson and toJson both throw
 * UnsupportedOperationException; toString gives its label.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("unused", "ClassName")
class ReactiveTrigger_TweetReactiveTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<ReactiveTrigger.TweetReactiveTrigger>() {
	override fun fromJson(reader: JsonReader): ReactiveTrigger.TweetReactiveTrigger? = throw UnsupportedOperationException()

	/**
	 * Throws before writing, so nothing is emitted for the value, even a null one.
	 */
	override fun toJson(writer: JsonWriter, value: ReactiveTrigger.TweetReactiveTrigger?): Unit = throw UnsupportedOperationException()

	/**
	 * Fixed label naming the adapted type, seen when the adapter is printed.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(ReactiveTrigger.TweetReactiveTrigger)"
}
