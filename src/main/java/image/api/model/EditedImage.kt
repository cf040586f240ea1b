package image.api.model

import app.result2.Loading
import app.result2.UiDataResult
import app.result2.UiDataResultSerializerFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import models.media.AspectRatio

@Serializable(with = EditedImageSerializer::class)
data class EditedImage(
  val image: UiDataResult<ImageData> = Loading(null, null),
  val aspectRatio: AspectRatio = AspectRatio.DEFAULT,
  /**
   * True while the image is still loading, including the default value, so a fresh EditedImage
   * counts as in progress.
   */
  val isInProgress: Boolean = image is Loading,
) {
  @Suppress("UNCHECKED_CAST")
  internal constructor(seen: Int, image: UiDataResult<ImageData?>?, aspectRatio: AspectRatio?, isInProgress: Boolean) : this(
    if (seen and 0x1 != 0) image as UiDataResult<ImageData> else Loading(null, null),
    if (seen and 0x2 != 0) aspectRatio!! else AspectRatio.DEFAULT,
    if (seen and 0x4 != 0) isInProgress else seen and 0x1 == 0 || image is Loading,
  )

  companion object {
    /** The element serializers the hand-written [EditedImageSerializer] takes from here (slot 0: image). */
    internal val serializers: Array<Lazy<KSerializer<*>>> =
      arrayOf(lazy { UiDataResultSerializerFactory().serializer(ImageData.serializer()) })
  }
}
