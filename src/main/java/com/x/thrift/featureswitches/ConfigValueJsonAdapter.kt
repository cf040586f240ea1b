/*
 * Wraps one value of any type T, and that value may be null.
 */
package com.x.thrift.featureswitches

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Declares a Moshi JsonAdapter typed to ConfigValue of T, whose constructor takes a Moshi instance
 * and an array of java.lang.reflect.Type values. fromJson and toJson each throw
 * UnsupportedOperationException, and toString returns a fixed label naming ConfigValue.
 */
class ConfigValueJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ConfigValue<T>>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ConfigValue<T>? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ConfigValue<T>?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(ConfigValue)"
}
