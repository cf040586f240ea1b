/*
 * Loads cursor-based pages into a StateFlow, with subclasses supplying the fetch and how to read
 * items and the next cursor from a response. refresh replaces the list starting from a null
 * cursor; append adds the page at nextKey after the current items. Both load under one mutex, and
 * every state change uses a compareAndSet retry loop so it is built from the latest value.
 */
package paging

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import app.result.Result
import app.result.Success
import app.result.onFailure

abstract class PageLoader<R, T>(private val pageSize: Int) {
    val state = MutableStateFlow<State>(value = EmptyState())
    /**
     * Starts null, so an append before any load fetches the first page.
     */
    var nextKey: String? = null
    /**
     * Set only after a successful load; false when the response's next key is null or empty, which
     * stops append.
     */
    var hasNextPage = true

    private val mutex = Mutex()

    private val tag = this::class.simpleName

    abstract suspend fun fetchPage(pageSize: Int, cursor: String?): Result<R>
    abstract fun extractItems(response: R): List<T>
    abstract fun extractNextKey(response: R): String?

    private suspend fun loadPage(cursor: String?, context: ContentContext) {
        val result = fetchPage(pageSize, cursor)

        // On failure the loaded items are kept and nextKey and hasNextPage stay unchanged, so the
        // same page can be requested again.
        result.onFailure { throwable ->
            while (true) {
                val old = state.value
                val updater = ErrorState(old.items, throwable)
                if (state.compareAndSet(old, updater)) break
            }
            Logger.e(tag, "Failed to load next page", throwable)
        }

        if (result is Success) {
            val response = result.value
            val newItems = extractItems(response)
            val newKey = extractNextKey(response)
            // Items carry the cursor that fetched them, not the next key: with nextKey "abc",
            // three items appended to ten give thirteen, the new three tagged "abc".
            val itemsWithCursor = newItems.map { CursorItem(item = it, cursor = cursor) }

            while (true) {
                val old: State = state.value
                val updater = LoadedState(
                    when (context) {
                        // A new page is placed after the items already loaded.
                        ContentContext.Append -> old.items + itemsWithCursor
                        ContentContext.Override -> itemsWithCursor
                    }
                )
                if (state.compareAndSet(old, updater)) break
            }
            nextKey = newKey
            hasNextPage = newKey.isNullOrEmpty().not()
        }
    }

    suspend fun refresh() {
        mutex.withLock {
            while (true) {
                val old = state.value
                val updater = LoadingState(old.items, true)
                if (state.compareAndSet(old, updater)) break
            }
            loadPage(cursor = null, context = ContentContext.Override)
        }
    }

    suspend fun append() {
        // A load in progress (a refresh's or another append's) holds the mutex: the call is skipped, not queued.
        if (state.value is LoadingState) return
        mutex.withLock {
            // Checked again once the lock is held; nothing loads when no next page exists.
            if (state.value !is LoadingState && hasNextPage) {
                while (true) {
                    val old = state.value
                    val updater = LoadingState(old.items, nextKey.isNullOrEmpty())
                    if (state.compareAndSet(old, updater)) break
                }
                loadPage(cursor = nextKey, context = ContentContext.Append)
            }
        }
    }

    companion object
}
