package image.api.model

import app.result2.UiDataResult
import kotlinx.serialization.Serializable
import models.media.AspectRatio

@Serializable
data class EditedImage(
  val image: UiDataResult<ImageData> = UiDataResult.Loading(),
  val aspectRatio: AspectRatio = AspectRatio.Default,
) {
  /**
   * True while the image is still loading, including the default value, so a fresh EditedImage
   * counts as raw.
   */
  val isRawImage: Boolean = image is UiDataResult.Loading
}
