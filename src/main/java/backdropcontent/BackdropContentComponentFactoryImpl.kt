package backdropcontent

/** The chat backdrop content's factory (RootComponent's backdropContentComponentFactory, used by the chat backdrop's). */
class BackdropContentComponentFactoryImpl(
    val delegate: BackdropContentComponentFactoryDelegate,
)
