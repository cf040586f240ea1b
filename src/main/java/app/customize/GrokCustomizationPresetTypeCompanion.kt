/*
 * Builds the polymorphic serializer for the preset type hierarchy from two parallel arrays, one of
 * five subclasses including UnknownPreset and one of their serializers. The library pairs each
 * class with a serializer by position, so both arrays must keep the same length and order when a
 * subclass is added.
 */
package app.customize

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
public fun GrokCustomizationPresetType.Companion.serializer(): KSerializer<GrokCustomizationPresetType> =
    SealedClassSerializer(
        "com.x.grok.history.settings.customize.GrokCustomizationPresetType",
        GrokCustomizationPresetType::class,
        arrayOf(
            GrokCustomizationPresetType.Concise::class,
            GrokCustomizationPresetType.Custom::class,
            GrokCustomizationPresetType.Formal::class,
            GrokCustomizationPresetType.Socratic::class,
            UnknownPreset::class,
        ),
        arrayOf(
            GrokCustomizationPresetType.Concise.serializer(),
            GrokCustomizationPresetType.Custom.serializer(),
            GrokCustomizationPresetType.Formal.serializer(),
            GrokCustomizationPresetType.Socratic.serializer(),
            UnknownPreset.serializer(),
        ),
    )
