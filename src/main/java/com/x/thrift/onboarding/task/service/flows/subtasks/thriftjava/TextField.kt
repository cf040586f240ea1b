/*
 * Models a subtask text field with a name, a description, a TextValue, source strings and a
 * required flag. The internal constructor maps seen bits 0x1 through 0x10 onto the elements in
 * declaration order. It takes value, sources and isRequired through requireElement. It casts
 * sources unchecked from List<*> to List<String>, so the element types are not checked at that
 * point.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.TextFieldSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A text field of a subtask: value_, sources and isRequired must be present; name defaults to empty and description to null.
 */
@Serializable
data class TextField(
    val name: String = "",
    val description: String? = null,
    @SerialName("value_") val value: TextValue,
    val sources: List<String>,
    val isRequired: Boolean,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, name: String?, description: String?, value: TextValue?, sources: List<*>?, isRequired: Boolean?) : this(
        if (seen and 0x1 != 0) name as String else "",
        if (seen and 0x2 != 0) description else null,
        requireElement(seen, 0x4, value, TextFieldSerializer.descriptor),
        requireElement(seen, 0x8, sources as List<String>?, TextFieldSerializer.descriptor),
        requireElement(seen, 0x10, isRequired, TextFieldSerializer.descriptor),
    )

    /**
     * serializers holds one lazy serializer per element at the index of that element's seen bit:
     * name, description, value_, sources as a list of strings, then isRequired. Reordering this
     * array, the properties or the constructor bits breaks the match between them.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { TextValue.serializer() },
            lazy { ListSerializer(String.serializer()) },
            lazy { Boolean.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
