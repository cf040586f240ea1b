/*
 * Declares the Moshi JsonAdapter type for ClientContext, reporting its name through toString as
 * GeneratedJsonAdapter(ClientContext).
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientContext>() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
    override fun fromJson(reader: JsonReader): ClientContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ClientContext?): Unit = throw UnsupportedOperationException()


    override fun toString(): String {
        // The capacity matches the text exactly: 21 characters for the prefix and opening
        // parenthesis, 13 for ClientContext and 1 for the closing parenthesis make 35.
        return StringBuilder(35).append("GeneratedJsonAdapter(ClientContext)").toString()
    }
}
