/*
 * Subclasses Moshi's JsonAdapter for EmailVerificationInput, but construction throws
 * NullPointerException from init, so the Moshi argument is never kept and no adapter object
 * results.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EmailVerificationInputJsonAdapter(moshi: Moshi) : JsonAdapter<EmailVerificationInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EmailVerificationInput)"

    /**
     * Both conversions throw UnsupportedOperationException, so JSON for this type cannot be read
     * or written through this final class.
     */
    override fun fromJson(reader: JsonReader): EmailVerificationInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EmailVerificationInput?): Unit = throw UnsupportedOperationException()
}
