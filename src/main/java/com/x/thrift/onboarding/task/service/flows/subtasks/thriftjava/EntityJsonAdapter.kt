/*
 * A Moshi JsonAdapter for Entity whose fromJson and toJson both throw
 * UnsupportedOperationException, so toString is the only member that returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntityJsonAdapter(moshi: Moshi) : JsonAdapter<Entity>() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): Entity? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Entity?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity of 28 equals the label length: 21 for "GeneratedJsonAdapter(", 6 for Entity and
     * 1 for ")".
     */
    override fun toString() = buildString(28) { append("GeneratedJsonAdapter(Entity)") }
}
