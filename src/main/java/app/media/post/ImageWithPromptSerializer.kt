package app.media.post

import kotlinx.serialization.KSerializer

/** The image-with-prompt's own serializer, named for the serializers that point at it. */
object ImageWithPromptSerializer : KSerializer<ImageWithPrompt> by ImageWithPrompt.serializer()
