package imagine

import app.imagine.feed.ImagineFeedDependencies

/** What the media library needs (RootComponent's MediaLibraryComponentFactoryDelegate): the feed's dependencies. */
typealias MediaLibraryComponentFactoryDelegate = ImagineFeedDependencies
