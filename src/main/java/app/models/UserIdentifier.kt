/*
 * A user's numeric id, serialized through UserIdentifierSerializer instead of a generated
 * serializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = UserIdentifierSerializer::class)
data class UserIdentifier(val userId: Long)
