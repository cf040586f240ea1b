/*
 * Tracks a device image's upload as serializable objects. Only the types under ActionBlocking hold
 * actions back.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where an image picked from the device is on its way to the server. */
@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus")
sealed interface LocalImageStatus {
    /** Not uploaded yet, or failed: actions on the image wait. */
    sealed interface ActionBlocking : LocalImageStatus
}

/**
 * The only ActionBlocking state here.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.Error")
data object LocalImageStatusError : LocalImageStatus.ActionBlocking

/**
 * Not ActionBlocking, so actions on the image run.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.Completed")
data object LocalImageStatusCompleted : LocalImageStatus

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.CaldaZaStarted")
data object LocalImageStatusCaldaZaStarted : LocalImageStatus
