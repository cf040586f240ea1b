package chatbackdrop

/** The conversation backdrop's factory (RootComponent's chatBackdropComponentFactory, handed to the conversation's). */
class ChatBackdropComponentFactoryImpl(
    val delegate: ChatBackdropComponentFactoryDelegate,
)
