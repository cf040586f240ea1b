package historylist

import app.conversations2.SearchDependencies

/** The history list's factory (RootComponent's historyListComponentFactory). */
class HistoryListComponentFactoryImpl(
    val delegate: SearchDependencies,
)
