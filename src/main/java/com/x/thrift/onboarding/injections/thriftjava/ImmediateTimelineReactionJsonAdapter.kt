/*
 * Moshi adapter for ImmediateTimelineReaction whose read and write both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImmediateTimelineReactionJsonAdapter(moshi: Moshi) : JsonAdapter<ImmediateTimelineReaction>() {

	// Reading and writing are not supported by this adapter.
	override fun fromJson(reader: JsonReader): ImmediateTimelineReaction? = throw UnsupportedOperationException()

	/**
	 * The throw comes before writer is used, so a null value fails too.
	 */
	override fun toJson(writer: JsonWriter, value: ImmediateTimelineReaction?): Unit = throw UnsupportedOperationException()
	
	/**
	 * 21 + 26 matches the 47 characters of "GeneratedJsonAdapter(ImmediateTimelineReaction)".
	 */
	override fun toString(): String = buildString(21 + 26) { append("GeneratedJsonAdapter(").append("ImmediateTimelineReaction").append(')') }
}
