/*
 * Declares a Moshi JsonAdapter for AppAttestationSubtask. Its init block throws
 * NullPointerException, so no instance is ever handed out; fromJson and toJson would also throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter implementation for [AppAttestationSubtask].
 */
@Suppress(names = arrayOf("UNCHECKED_CAST"))
public class AppAttestationSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<AppAttestationSubtask>() {
    /**
     * The throw happens during construction, so any caller or Moshi factory that builds this
     * adapter gets the exception right there.
     */
    init {
        // Constructing this adapter always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): AppAttestationSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: AppAttestationSubtask?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(AppAttestationSubtask)"
}
