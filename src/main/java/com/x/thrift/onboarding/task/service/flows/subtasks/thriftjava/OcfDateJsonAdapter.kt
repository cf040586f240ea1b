/*
 * Supplies a Moshi adapter for OcfDate whose fromJson and toJson both throw
 * UnsupportedOperationException for any input, null included; only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OcfDateJsonAdapter(moshi: Moshi) : JsonAdapter<OcfDate>()
{
    override fun fromJson(reader: JsonReader): OcfDate? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: OcfDate?): Unit = throw UnsupportedOperationException()

    /**
     * A fixed label naming the adapted type.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(OcfDate)"
}
