/*
 * A Moshi JsonAdapter for ContactsLiveSyncPermissionPromptInput in which neither fromJson nor
 * toJson converts anything, since each throws UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContactsLiveSyncPermissionPromptInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactsLiveSyncPermissionPromptInput>() {
    /**
     * A fixed label that names the adapted type and is the same for every instance.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(ContactsLiveSyncPermissionPromptInput)"

    /**
     * Throws with the reader untouched.
     */
    public override fun fromJson(reader: JsonReader): ContactsLiveSyncPermissionPromptInput? = throw UnsupportedOperationException()

    /**
     * Throws for a null value too.
     */
    public override fun toJson(writer: JsonWriter, value: ContactsLiveSyncPermissionPromptInput?): Unit = throw UnsupportedOperationException()
}
