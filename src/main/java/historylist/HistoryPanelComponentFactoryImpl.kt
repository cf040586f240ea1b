package historylist

/** The history panel's factory (RootComponent's historyPanelComponentFactory). */
class HistoryPanelComponentFactoryImpl(
    val delegate: HistoryPanelComponentFactoryDelegate,
)
