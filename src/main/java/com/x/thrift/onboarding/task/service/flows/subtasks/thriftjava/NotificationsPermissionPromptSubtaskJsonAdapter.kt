/*
 * Supplies a Moshi adapter for NotificationsPermissionPromptSubtask that cannot convert it:
 * reading and writing both throw, so JSON for this type cannot go through Moshi.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationsPermissionPromptSubtaskJsonAdapter(moshi: Moshi)
    : JsonAdapter<NotificationsPermissionPromptSubtask>()
{
    /**
     * Throws UnsupportedOperationException before reading any token, whatever the input.
     */
    override fun fromJson(reader: JsonReader): NotificationsPermissionPromptSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: NotificationsPermissionPromptSubtask?): Unit = throw UnsupportedOperationException()

    override fun toString(): String =
        "GeneratedJsonAdapter(NotificationsPermissionPromptSubtask)"
}
