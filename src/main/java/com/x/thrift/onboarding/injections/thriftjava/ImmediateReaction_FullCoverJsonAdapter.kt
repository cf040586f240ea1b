/*
 * Moshi adapter for ImmediateReaction.FullCover whose read and write both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImmediateReaction_FullCoverJsonAdapter(moshi: Moshi) : JsonAdapter<ImmediateReaction.FullCover>() {

	// Reading and writing are not supported by this adapter.
	override fun fromJson(reader: JsonReader): ImmediateReaction.FullCover? = throw UnsupportedOperationException()

	override fun toJson(writer: JsonWriter, value: ImmediateReaction.FullCover?): Unit = throw UnsupportedOperationException()
	
	/**
	 * 21 + 28 matches the 49 characters of "GeneratedJsonAdapter(ImmediateReaction.FullCover)", so
	 * the builder never grows.
	 */
	override fun toString(): String = buildString(21 + 28) { append("GeneratedJsonAdapter(").append("ImmediateReaction.FullCover").append(')') }
}
