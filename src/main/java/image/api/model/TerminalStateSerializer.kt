/*
 * Builds the polymorphic serializer for TerminalState, which tags each value with its subclass
 * serial name and accepts FailedVideoState and SuccessVideoState.
 */
package image.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object TerminalStateSerializer {
    fun serializer(): KSerializer<TerminalState> {
        // Classes and serializers are matched by index, so a new subclass needs an entry at the
        // same position in both arrays.
        return SealedClassSerializer<TerminalState>(
            serialName = "ai.x.grok.image.api.model.TerminalState",
            baseClass = TerminalState::class,
            subclasses = arrayOf(
                FailedVideoState::class, // Add subclasses of TerminalState here,
                SuccessVideoState::class,
),
            subclassSerializers = arrayOf(
                FailedVideoState.serializer(),
                SuccessVideoState.serializer(),
)
        )
    }
}
