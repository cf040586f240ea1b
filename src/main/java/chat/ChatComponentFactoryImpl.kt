package chat

/** The chat screen's factory (RootComponent's chatComponentFactory): the chat is built from the providers of [delegate]. */
class ChatComponentFactoryImpl(
    val delegate: ChatDependencies,
)
