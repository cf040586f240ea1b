/*
 * A payload-free key type serialized by VoidSerializer.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.VoidSerializer
import kotlinx.serialization.Serializable

/** The empty payload of the keys that carry no data; its one optional element is never set. */
@Serializable(with = VoidSerializer::class)
data class Void(val placeholder: String? = null) {
    /**
     * placeholder survives only when bit 0x1 of seen is set; otherwise it is null.
     */
    internal constructor(seen: Int, placeholder: String?) : this(if (seen and 0x1 != 0) placeholder else null)
}
