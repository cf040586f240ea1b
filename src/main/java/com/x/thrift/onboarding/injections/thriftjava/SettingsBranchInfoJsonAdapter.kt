/*
 * Moshi adapter for SettingsBranchInfo whose init block always throws NullPointerException;
 * fromJson and toJson throw UnsupportedOperationException, and only toString returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsBranchInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsBranchInfo>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): SettingsBranchInfo? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SettingsBranchInfo?): Unit = throw UnsupportedOperationException()

    /**
     * Capacity 40 matches the label length: 20 for GeneratedJsonAdapter, 18 for the type name, 2
     * for the parentheses.
     */
    override fun toString(): String =
        StringBuilder(40).append("GeneratedJsonAdapter(SettingsBranchInfo)").toString()
}
