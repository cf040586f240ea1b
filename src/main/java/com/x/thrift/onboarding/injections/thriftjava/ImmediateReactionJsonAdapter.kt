/*
 * Moshi adapter for ImmediateReaction whose read and write both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Unlike the other adapters here, it declares no toString of its own and keeps the inherited one.
 */
internal class ImmediateReactionJsonAdapter(moshi: Moshi) : JsonAdapter<ImmediateReaction>() {

	// Reading and writing are not supported by this adapter.
	override fun fromJson(reader: JsonReader): ImmediateReaction? = throw UnsupportedOperationException()

	override fun toJson(writer: JsonWriter, value: ImmediateReaction?): Unit = throw UnsupportedOperationException()
}
