package recentlydeleted

/** The recently deleted screen's factory (RootComponent's recentlyDeletedComponentFactory). */
class RecentlyDeletedComponentFactoryImpl(
    val delegate: RecentlyDeletedComponentFactoryDelegate,
)
