/*
 * Holds a Moshi JsonAdapter for ProductRegistryProductConfigInfoResponse whose creation throws
 * NullPointerException in init. fromJson and toJson throw the same exception without touching the
 * reader or writer.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ProductRegistryProductConfigInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRegistryProductConfigInfoResponse>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ProductRegistryProductConfigInfoResponse? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ProductRegistryProductConfigInfoResponse?): Unit = throw NullPointerException()

    /**
     * toString alone completes, naming the target class.
     */
    override fun toString() =
        "GeneratedJsonAdapter(ProductRegistryProductConfigInfoResponse)"
}
