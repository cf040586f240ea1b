/*
 * Wraps a feed group identifier string in an inline value class that FeedGroupIdSerializer writes
 * as a bare string.
 */
package image.api.model

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = FeedGroupIdSerializer::class)
public value class FeedGroupId(public val value: String) {
    public companion object
}
