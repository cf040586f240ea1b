package imagefeed

import feed.FeedRepositoryFactoryImpl
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** What each feed's controller is built from (RootComponent's imageFeedControllerFactoryDelegate). */
class ImageFeedControllerFactoryDelegate(
    val feedRepositoryFactory: Provider<FeedRepositoryFactoryImpl>,
    val mainContext: Provider<out CoroutineContext>,
)
