package app.loader

import fetch.FetchContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.Page

/**
 * Starts [FeedItem.refresh] and [FeedItem.fetch] concurrently.
 * Waits for the refresh to finish, then returns the result of the fetch.
 */
suspend fun CoroutineScope.parallelFetch(
    loader: FeedItem,
    ref: Ref.ObjectRef<Any?>,
    page: Page,
    countRef: Ref.ObjectRef<Any?>,
    path: String,
    context: FetchContext
): Any? {
    // Refresh and fetch share countRef and page while both run concurrently.
    val job = this.launch {
        FeedItem.refresh(loader, ref, page, countRef, path)
    }
    val deferred = this.async {
        FeedItem.fetch(loader, path, countRef, page, context)
    }
    // Joining first means the fetch result is returned only after refresh has completed.
    job.join()
    return deferred.await()
}
