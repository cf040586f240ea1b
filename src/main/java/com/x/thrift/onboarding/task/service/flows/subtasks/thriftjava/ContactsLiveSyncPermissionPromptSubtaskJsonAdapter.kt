/*
 * Declares a Moshi JsonAdapter for ContactsLiveSyncPermissionPromptSubtask; its init block throws,
 * so constructing it with any Moshi instance fails, and fromJson and toJson each throw
 * UnsupportedOperationException without touching the reader or writer.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactsLiveSyncPermissionPromptSubtaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactsLiveSyncPermissionPromptSubtask>() {
  init {
    // Construction always fails with a NullPointerException.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ContactsLiveSyncPermissionPromptSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ContactsLiveSyncPermissionPromptSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Returns a constant label naming ContactsLiveSyncPermissionPromptSubtask.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ContactsLiveSyncPermissionPromptSubtask)"
}
