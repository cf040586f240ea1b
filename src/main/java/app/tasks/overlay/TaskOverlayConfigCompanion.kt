/*
 * Supplies the serializer for both kinds of overlay config.
 */
package app.tasks.overlay

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
val serializer: KSerializer<TaskOverlayConfig>
    get() {
        // The class array and the serializer array pair up by position, so both must list the
        // subclasses in the same order.
        return SealedClassSerializer(
            "ai.x.grok.tasks.overlay.DefaultGrokTaskOverlayComponent.Config",
            TaskOverlayConfig::class,
            arrayOf(TaskOverlayConfigInfo::class, TaskOverlayConfigUpsert::class),
            arrayOf(TaskOverlayConfigInfo.serializer(), TaskOverlayConfigUpsert.serializer())
        )
    }
