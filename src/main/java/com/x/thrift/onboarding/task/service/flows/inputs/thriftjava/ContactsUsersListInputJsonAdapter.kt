/*
 * A Moshi adapter for ContactsUsersListInput whose fromJson and toJson both throw
 * UnsupportedOperationException instead of converting.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContactsUsersListInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactsUsersListInput>() {
    public override fun toString(): String = "GeneratedJsonAdapter(ContactsUsersListInput)"

    /**
     * No token is consumed before the throw.
     */
    public override fun fromJson(reader: JsonReader): ContactsUsersListInput? = throw UnsupportedOperationException()

    /**
     * Throws for every value, null included, and writes nothing.
     */
    public override fun toJson(writer: JsonWriter, value: ContactsUsersListInput?): Unit = throw UnsupportedOperationException()
}
