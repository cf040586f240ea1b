package sharedconversation

/** The shared conversation's factory (RootComponent's sharedConversationComponentFactory). */
class SharedConversationComponentFactoryImpl(
    val delegate: SharedConversationComponentFactoryDelegate,
)
