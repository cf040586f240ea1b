/*
 * Holds one selectable prompt with a required type and title and optional text fields, serialized
 * through PromptSerializer.
 */
package app.core

import kotlinx.serialization.KSerializer
import onboarding.injection.serializers.TypeSerializerInitializer
import kotlinx.serialization.Serializable

@Serializable(with = PromptSerializer::class)
public data class Prompt(
    val type: PromptType,
    val prompt: String? = null,
    val title: String,
    val description: String? = null,
    val displayLabel: String? = null
) {

    public companion object {

        /**
         * Per-element serializers in descriptor order. Only type has one, built lazily in
         * PUBLICATION mode; the other four slots are null.
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, TypeSerializerInitializer(2)),
            null, // prompt
            null, // title
            null, // description
            null // displayLabel
        )
    }
}
