package image.api.model

import app.media.post.PostId
import app.media.post.PostIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.ImageEditContract.ImageEditState")
data class ImageEditState(
    @Serializable(with = PostIdSerializer::class)
    val originalImageAssetId: PostId,
    val edits: List<Edit> = emptyList(),
) {
  /**
   * Prompting is blocked only while the latest edit's result is in progress. With no edits or no
   * result it stays enabled.
   */
  val isSendEditPromptEnabled: Boolean = !(edits.lastOrNull()?.result?.isInProgress ?: false)
  val hasEdits: Boolean = edits.isNotEmpty()

  /** The media is being edited while it has edits: the viewer shows them and collapses its sheet. */
  val isEditing: Boolean get() = hasEdits

  /**
   * Lists only the constructor fields, leaving out the derived flags.
   */
  override fun toString(): String {
    return "ImageEditState(" +
        "originalImageAssetId=$originalImageAssetId, " +
        "edits=$edits" +
        ")"
  }
}
