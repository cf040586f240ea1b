/*
 * Moshi adapter for MenuDialogInput: both directions of conversion throw
 * UnsupportedOperationException, leaving toString as its only working method.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MenuDialogInputJsonAdapter(moshi: Moshi) : JsonAdapter<MenuDialogInput>() {
    public override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(MenuDialogInput)") }

    override fun fromJson(reader: JsonReader): MenuDialogInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: MenuDialogInput?): Unit = throw UnsupportedOperationException()
}
