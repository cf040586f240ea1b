/*
 * Video generation update carrying the video URL, its audio URLs, progress and model details.
 */
package app.grok.chat

internal data class VideoGenerationFullProgress(
  val videoUrl: String,
  val audioUrls: List<String>,
  val progress: Float,
  val videoId: String,
  val modelName: String?,
  val mode: String?,
) : VideoGenerationResponse
