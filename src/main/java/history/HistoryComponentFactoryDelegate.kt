package history

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.providers.CoroutineContextHolder
import historylist.HistoryPanelComponentFactoryImpl
import javax.inject.Provider
import main.MainComponentFactoryImpl

/** The providers the history page is built from (RootComponent's HistoryComponentFactoryDelegate). */
class HistoryComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val mainComponentFactory: Provider<MainComponentFactoryImpl>,
    val historyPanelComponentFactory: Provider<HistoryPanelComponentFactoryImpl>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val grokAnalytics: Provider<Analytics>,
)
