package drawer

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.providers.CoroutineContextHolder
import grok.tasks.GrokTasksFlag
import history.HistoryComponentFactoryImpl
import javax.inject.Provider
import settings.SettingsComponentFactoryImpl
import tasks.TasksComponentFactoryImpl

/**
 * The providers the drawer (history, settings and tasks) is built from (RootComponent's DrawerComponentFactoryDelegate),
 * with the tasks flag and main context that the history's main page takes (MainComponentFactoryDelegate's).
 */
class DrawerComponentFactoryDelegate(
    val historyComponentFactory: Provider<HistoryComponentFactoryImpl>,
    val settingsComponentFactory: Provider<SettingsComponentFactoryImpl>,
    val tasksComponentFactory: Provider<TasksComponentFactoryImpl>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val grokAnalytics: Provider<Analytics>,
    val tasksFlag: Provider<GrokTasksFlag>,
    val mainContext: CoroutineContextHolder,
)
