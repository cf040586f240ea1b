package recentlydeleted

import app.history.recentlydeleted.RecentlyDeletedModel
import app.providers.CoroutineContextHolder
import javax.inject.Provider

/** The providers the recently deleted screen is built from (RootComponent's RecentlyDeletedComponentFactoryDelegate). */
class RecentlyDeletedComponentFactoryDelegate(
    val model: Provider<RecentlyDeletedModel>,
    val mainContext: CoroutineContextHolder,
)
