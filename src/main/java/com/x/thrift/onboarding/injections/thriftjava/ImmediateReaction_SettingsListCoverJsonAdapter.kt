/*
 * Moshi adapter for ImmediateReaction.SettingsListCover whose read and write both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImmediateReaction_SettingsListCoverJsonAdapter(moshi: Moshi) : JsonAdapter<ImmediateReaction.SettingsListCover>() {

	// Reading and writing are not supported by this adapter.
	override fun fromJson(reader: JsonReader): ImmediateReaction.SettingsListCover? = throw UnsupportedOperationException()

	/**
	 * The throw comes before writer is used, so a null value fails the same way.
	 */
	override fun toJson(writer: JsonWriter, value: ImmediateReaction.SettingsListCover?): Unit = throw UnsupportedOperationException()
	
	/**
	 * 21 + 36 matches the 57 characters of
	 * "GeneratedJsonAdapter(ImmediateReaction.SettingsListCover)".
	 */
	override fun toString(): String = buildString(21 + 36) { append("GeneratedJsonAdapter(").append("ImmediateReaction.SettingsListCover").append(')') }
}
