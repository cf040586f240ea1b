/*
 * Moshi adapter for HalfCover whose read and write both throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HalfCoverJsonAdapter(moshi: Moshi) : JsonAdapter<HalfCover>() {

	// Reading and writing are not supported by this adapter.
	override fun fromJson(reader: JsonReader): HalfCover? = throw UnsupportedOperationException()

	override fun toJson(writer: JsonWriter, value: HalfCover?): Unit = throw UnsupportedOperationException()
	
	/**
	 * 21 + 10 is the 31 characters of "GeneratedJsonAdapter(HalfCover)", so the builder never
	 * grows.
	 */
	override fun toString(): String = buildString(21 + 10) { append("GeneratedJsonAdapter(").append("HalfCover").append(')') }
}
