/*
 * Supplies a polymorphic serializer for the sealed Config type under a fixed serial name, mapping
 * each of its two subclasses, Chat and Home, to that subclass's generated serializer.
 */
package app.session

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object ConfigSerializer {
    /**
     * The subclass array and the serializer array are paired by position, so their order must
     * match.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<DefaultGrokConversationComponent.Config> = SealedClassSerializer(
        "ai.x.grok.conversation.DefaultGrokConversationComponent.Config",
        DefaultGrokConversationComponent.Config::class,
        arrayOf(
            DefaultGrokConversationComponent.Config.Chat::class,
            DefaultGrokConversationComponent.Config.Home::class
        ),
        arrayOf(
            DefaultGrokConversationComponent.Config.Chat.serializer(),
            DefaultGrokConversationComponent.Config.Home.serializer()
        )
    )
}
