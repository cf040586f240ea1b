/*
 * Video generation progress update with id, progress and model details but no media URLs.
 */
package app.grok.chat

internal data class VideoGenerationProgress(
  val mode: String?,
  val progress: Float,
  val videoId: String,
  val modelName: String?,
) : VideoGenerationResponse
