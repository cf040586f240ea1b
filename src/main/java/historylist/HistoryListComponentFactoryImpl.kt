package historylist

/** The history list's factory (RootComponent's historyListComponentFactory). */
class HistoryListComponentFactoryImpl(
    val delegate: HistoryListComponentFactoryDelegate,
)
