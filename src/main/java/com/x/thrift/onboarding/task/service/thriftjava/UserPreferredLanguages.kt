package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.onboarding.serializers.UserPreferredLanguagesSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * languages has no default, so a missing list fails to decode, while an empty list is accepted.
 */
@Serializable
data class UserPreferredLanguages(
    val languages: List<String>) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, languages: List<String?>?) : this(
        requireElement(seen, 0x1, languages, UserPreferredLanguagesSerializer.descriptor) as List<String>,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
        )
    }
}
