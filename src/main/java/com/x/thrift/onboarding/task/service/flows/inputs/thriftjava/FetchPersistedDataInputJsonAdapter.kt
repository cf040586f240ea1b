/*
 * Moshi adapter for FetchPersistedDataInput that reports its name but rejects every read and write
 * with UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FetchPersistedDataInputJsonAdapter(moshi: Moshi) : JsonAdapter<FetchPersistedDataInput>() {
  /**
   * 45 matches the label's length, so the builder fits it exactly.
   */
  public override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(FetchPersistedDataInput)").toString()

    /**
     * Consumes nothing from the reader before throwing.
     */
    override fun fromJson(reader: JsonReader): FetchPersistedDataInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FetchPersistedDataInput?): Unit = throw UnsupportedOperationException()
}
