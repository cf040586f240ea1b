/*
 * A JsonAdapter for AppDownloadCTAInput that takes a Moshi instance but rejects every conversion
 * by throwing UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AppDownloadCTAInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppDownloadCTAInput>() {
    public override fun toString(): String = "GeneratedJsonAdapter(AppDownloadCTAInput)"

    /**
     * Fails before touching the reader, so callers see the exception and never partial data.
     */
    public override fun fromJson(reader: JsonReader): AppDownloadCTAInput? = throw UnsupportedOperationException()

    public override fun toJson(writer: JsonWriter, value: AppDownloadCTAInput?): Unit = throw UnsupportedOperationException()
}
