/*
 * Moshi adapter for LocationPermissionPromptInput; any conversion through it throws
 * UnsupportedOperationException, and only toString returns.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LocationPermissionPromptInputJsonAdapter(moshi: Moshi) : JsonAdapter<LocationPermissionPromptInput>() {
    public override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(LocationPermissionPromptInput)") }

    override fun fromJson(reader: JsonReader): LocationPermissionPromptInput? = throw UnsupportedOperationException()

    /**
     * Writes nothing before throwing, null value included.
     */
    override fun toJson(writer: JsonWriter, value: LocationPermissionPromptInput?): Unit = throw UnsupportedOperationException()
}
