package history

/** The history page's factory (RootComponent's historyComponentFactory). */
class HistoryComponentFactoryImpl(
    val delegate: HistoryComponentFactoryDelegate,
)
