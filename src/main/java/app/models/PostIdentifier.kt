/*
 * A post's numeric id, serialized through PostIdentifierSerializer instead of a generated
 * serializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = PostIdentifierSerializer::class)
data class PostIdentifier(val value: Long)
