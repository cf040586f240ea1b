/*
 * Moshi adapter type for InAppNotificationSubtask; both JSON directions throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InAppNotificationSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<InAppNotificationSubtask>() {
    /**
     * Capacity 46 is 21 for "GeneratedJsonAdapter(", 24 for the type name and 1 for ")", which is
     * the literal's exact length.
     */
    public override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(InAppNotificationSubtask)").toString()

    /**
     * Throws before reading anything, so the reader's position is left unchanged.
     */
    override fun fromJson(reader: JsonReader): InAppNotificationSubtask? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: InAppNotificationSubtask?): Unit = throw UnsupportedOperationException()
}
