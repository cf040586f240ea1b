package homeandhistory

import grok.homeandhistory.ComponentFactories

/** The home-and-history pager's factory (RootComponent's homeAndHistoryComponentFactory). */
class HomeAndHistoryComponentFactoryImpl(
    val delegate: ComponentFactories,
)
