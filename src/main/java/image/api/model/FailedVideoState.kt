/*
 * Terminal video state whose error is skipped when serialized, so decoding gives the default
 * exception.
 */
package image.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FailedVideoState(
    @Transient val error: Throwable = Exception("Video generation failed")
) : TerminalState
