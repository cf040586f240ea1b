package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The state of one video generated from an image: in progress, failed or done. */
@Serializable
@SerialName("ai.x.grok.image.api.model.VideoGenerationContract.State")
sealed interface VideoGenerationItem

/** A generation that has ended, with a video or with an error. */
sealed interface TerminalState : VideoGenerationItem
