/*
 * Moshi adapter for RelevancePrompt whose fromJson and toJson both throw
 * UnsupportedOperationException; toString gives a fixed label naming the type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("unused", "ClassName")
class RelevancePromptJsonAdapter(moshi: Moshi) : JsonAdapter<RelevancePrompt>() {
	/**
	 * Throws before reading, leaving the reader's position untouched.
	 */
	override fun fromJson(reader: JsonReader): RelevancePrompt? = throw UnsupportedOperationException()

	/**
	 * Throws before writing, so no JSON is emitted.
	 */
	override fun toJson(writer: JsonWriter, value: RelevancePrompt?): Unit = throw UnsupportedOperationException()

	override fun toString(): String = "GeneratedJsonAdapter(RelevancePrompt)"
}
