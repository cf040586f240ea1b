/*
 * Moshi adapter for ReferenceObject.Cashtag: decoding and encoding both throw
 * UnsupportedOperationException, and toString gives a label naming the type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("unused", "ClassName")
class ReferenceObject_CashtagJsonAdapter(moshi: Moshi) : JsonAdapter<ReferenceObject.Cashtag>() {
	/**
	 * Throws without consuming anything from the reader.
	 */
	override fun fromJson(reader: JsonReader): ReferenceObject.Cashtag? = throw UnsupportedOperationException()

	/**
	 * Throws before any output, null value included.
	 */
	override fun toJson(writer: JsonWriter, value: ReferenceObject.Cashtag?): Unit = throw UnsupportedOperationException()

	override fun toString(): String = "GeneratedJsonAdapter(ReferenceObject.Cashtag)"
}
