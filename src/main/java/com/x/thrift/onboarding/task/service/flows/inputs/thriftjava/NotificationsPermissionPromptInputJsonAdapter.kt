/*
 * Moshi adapter for NotificationsPermissionPromptInput that returns a fixed label from toString
 * and throws UnsupportedOperationException from fromJson and toJson.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NotificationsPermissionPromptInputJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsPermissionPromptInput>() {
    public override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(NotificationsPermissionPromptInput)") }

    override fun fromJson(reader: JsonReader): NotificationsPermissionPromptInput? = throw UnsupportedOperationException()

    /**
     * Throws for null and non-null values alike, before any output is written.
     */
    override fun toJson(writer: JsonWriter, value: NotificationsPermissionPromptInput?): Unit = throw UnsupportedOperationException()
}
