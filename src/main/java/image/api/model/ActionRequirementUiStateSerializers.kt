package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The serial name passed to this serializer is written into encoded data, so changing it stops
 * older encoded values from being read.
 */
object ActionRequirementUiStateSerializers {
  // Sealed serializer for the dialog states; no subclasses are registered with it.
  @OptIn(InternalSerializationApi::class)
  fun serializer(): KSerializer<ActionDialogState> = SealedClassSerializer(
    "ai.x.grok.image.api.model.ActionRequirementContract.ActionRequirementUiState",
    ActionDialogState::class,
    arrayOf(),
    arrayOf()
  )
}
