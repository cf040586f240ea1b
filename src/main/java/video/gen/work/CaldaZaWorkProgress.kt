/*
 * Holds one progress snapshot of a video generation: fractional progress, an optional video id and
 * an optional conversation id. CaldaZaWorkProgressSerializer builds instances through the internal
 * constructor, passing a bitmask of the elements it actually read, and the constructor rejects the
 * object unless all three were present. equals and hashCode cover the same three fields, so two
 * snapshots with equal values are interchangeable as map keys.
 */
package video.gen.work

import grok.model.GrokConversationId
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CaldaZaWorkProgressSerializer::class)
class CaldaZaWorkProgress(val videoId: String?, val progress: Float, val conversationId: String?) {

    /**
     * Bit 1 is progress, 2 is videoId and 4 is conversationId, following the serializer's element
     * indexes; for example seen = 5 gives 5 and 7 = 5, which is not 7, so the throw fires for the
     * missing videoId.
     */
    internal constructor(seen: Int, progress: Float, videoId: String?, conversationId: String?) :
            this(videoId, progress, conversationId) {
        // all three fields are required
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, CaldaZaWorkProgressSerializer.descriptor)
        }
    }

    override fun toString(): String {
        // conversationId is shown as its GrokConversationId form.
        val conversationIdText = this.conversationId?.let { GrokConversationId(it).toString() }

        return "CaldaZaWorkProgress(progress=$progress, videoId=$videoId, conversationId=$conversationIdText)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaldaZaWorkProgress) return false

        // compareTo is used instead of == so NaN equals NaN and 0.0f differs from -0.0f, which
        // agrees with Float.hashCode below.
        if (this.progress.compareTo(other.progress) != 0) return false
        if (this.videoId != other.videoId) return false
        if (this.conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.progress.hashCode()
        result = 31 * result + (this.videoId?.hashCode() ?: 0)
        result = 31 * result + (this.conversationId?.hashCode() ?: 0)
        return result
    }
}
