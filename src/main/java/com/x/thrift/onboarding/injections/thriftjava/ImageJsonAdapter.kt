/*
 * Moshi adapter for Image whose read and write both throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {

	// Reading and writing are not supported by this adapter.
	override fun fromJson(reader: JsonReader): Image? = throw UnsupportedOperationException()

	override fun toJson(writer: JsonWriter, value: Image?): Unit = throw UnsupportedOperationException()
	
	/**
	 * 21 + 6 matches the 27 characters of "GeneratedJsonAdapter(Image)", so the builder never
	 * grows.
	 */
	override fun toString(): String = buildString(21 + 6) { append("GeneratedJsonAdapter(").append("Image").append(')') }
}
