package home

/** The home page's factory (RootComponent's homeComponentFactory). */
class HomeComponentFactoryImpl(
    val delegate: HomeComponentFactoryDelegate,
)
