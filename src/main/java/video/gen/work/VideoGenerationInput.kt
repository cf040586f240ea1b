/*
 * Holds the inputs for one video generation request: image URL, mode and user id, plus an optional
 * uuid, asset id and custom prompt. VideoGenerationInputSerializer builds instances through the
 * internal constructor and passes one presence bit per element in descriptor order. The
 * constructor throws when a required element is missing and applies the declared defaults for
 * optional elements whose bit is clear. equals and hashCode cover all six fields.
 */
package video.gen.work

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = VideoGenerationInputSerializer::class)
class VideoGenerationInput(
    val uuid: String = "",
    val imageUrl: String,
    val userAssetId: String? = null,
    val customPrompt: String? = null,
    val mode: String,
    val grokUserId: String
) {
    /**
     * Bits are 1 uuid, 2 imageUrl, 4 userAssetId, 8 customPrompt, 16 mode and 32 grokUserId, so 50
     * = 2 + 16 + 32. For example, seen = 19 gives 19 and 50 = 18, and the constructor throws for
     * the missing grokUserId.
     */
    internal constructor(
        seen: Int,
        uuid: String?,
        imageUrl: String?,
        userAssetId: String?,
        customPrompt: String?,
        mode: String?,
        grokUserId: String?
    ) : this(
        uuid = kotlin.run {
            // imageUrl, mode and grokUserId are required
            if (50 != (seen and 50)) {
                throwMissingFieldException(seen, 50, VideoGenerationInputSerializer.descriptor)
            }
            // The check sits inside the first argument so it runs before the !! on imageUrl, mode
            // and grokUserId; a missing field therefore surfaces as MissingFieldException rather
            // than NullPointerException.
            if ((seen and 1) == 0) "" else uuid!!
        },
        imageUrl = imageUrl!!,
        userAssetId = if ((seen and 4) == 0) null else userAssetId,
        customPrompt = if ((seen and 8) == 0) null else customPrompt,
        mode = mode!!,
        grokUserId = grokUserId!!
    )

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoGenerationInput) return false

        if (this.uuid != other.uuid) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.userAssetId != other.userAssetId) return false
        if (this.customPrompt != other.customPrompt) return false
        if (this.mode != other.mode) return false
        if (this.grokUserId != other.grokUserId) return false

        return true
    }

    /**
     * This expands to the usual 31-multiplier hash over the six fields in declaration order, with
     * each null optional contributing 0.
     */
    public override fun hashCode(): Int {
        var result = (uuid.hashCode() * 31 + imageUrl.hashCode()) * 31
        result = (result + (userAssetId?.hashCode() ?: 0)) * 31
        result = ((result + (customPrompt?.hashCode() ?: 0)) * 31 + mode.hashCode()) * 31
        result = grokUserId.hashCode() + result
        return result
    }

    public override fun toString(): String =
        "VideoGenerationInput(" +
                "uuid=$uuid, " +
                "imageUrl=$imageUrl, " +
                "userAssetId=$userAssetId, " +
                "customPrompt=$customPrompt, " +
                "mode=$mode, " +
                "grokUserId=$grokUserId)"
}
