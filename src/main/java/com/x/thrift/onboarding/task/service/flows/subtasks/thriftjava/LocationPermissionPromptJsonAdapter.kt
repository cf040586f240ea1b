/*
 * Moshi adapter type for LocationPermissionPrompt; both JSON directions throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LocationPermissionPromptJsonAdapter(moshi: Moshi) : JsonAdapter<LocationPermissionPrompt>() {
    /**
     * Capacity 46 is 21 + 24 for "LocationPermissionPrompt" + 1, the literal's exact length.
     */
    public override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(LocationPermissionPrompt)").toString()

    override fun fromJson(reader: JsonReader): LocationPermissionPrompt? = throw UnsupportedOperationException()

    /**
     * Throws for every value, so none of the prompt's links reach the writer.
     */
    override fun toJson(writer: JsonWriter, value: LocationPermissionPrompt?): Unit = throw UnsupportedOperationException()
}
