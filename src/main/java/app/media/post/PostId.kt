/*
 * Wraps a post identifier string in an inline, serializable value class.
 */
package app.media.post

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class PostId(val value: String)
