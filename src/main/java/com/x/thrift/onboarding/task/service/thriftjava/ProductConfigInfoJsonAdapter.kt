/*
 * Declares a Moshi JsonAdapter for ProductConfigInfo. The constructor throws NullPointerException
 * from init, so neither conversion method can run through an instance.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ProductConfigInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductConfigInfo>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Even if reached, both conversions throw instead of returning a value.
     */
    override fun fromJson(reader: JsonReader): ProductConfigInfo? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ProductConfigInfo?): Unit = throw NullPointerException()

    override fun toString() =
        "GeneratedJsonAdapter(ProductConfigInfo)"
}
