/*
 * Moshi adapter for ImageVariant whose read and write both throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImageVariantJsonAdapter(moshi: Moshi) : JsonAdapter<ImageVariant>() {

	// Reading and writing are not supported by this adapter.
	override fun fromJson(reader: JsonReader): ImageVariant? = throw UnsupportedOperationException()

	/**
	 * The throw comes before writer is used, so a null value fails the same way.
	 */
	override fun toJson(writer: JsonWriter, value: ImageVariant?): Unit = throw UnsupportedOperationException()
	
	/**
	 * 21 + 13 matches the 34 characters of "GeneratedJsonAdapter(ImageVariant)".
	 */
	override fun toString(): String = buildString(21 + 13) { append("GeneratedJsonAdapter(").append("ImageVariant").append(')') }
}
