package conversation

/** The conversation page's factory (RootComponent's conversationComponentFactory). */
class ConversationComponentFactoryImpl(
    val delegate: ConversationComponentFactoryDelegate,
)
