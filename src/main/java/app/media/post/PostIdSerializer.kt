package app.media.post

import kotlinx.serialization.KSerializer

/** The post id's own serializer, named for the properties that point at it. */
object PostIdSerializer : KSerializer<PostId> by PostId.serializer()
