package drawer

import app.account.AccountSessionStore
import app.analytics.Analytics
import javax.inject.Provider

/** The providers the drawer (history, settings and tasks) is built from (RootComponent's DrawerComponentFactoryDelegate). */
class DrawerComponentFactoryDelegate(
    val historyComponentFactory: Provider<*>,
    val settingsComponentFactory: Provider<*>,
    val tasksComponentFactory: Provider<*>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val grokAnalytics: Provider<Analytics>,
)
