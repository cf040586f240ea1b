package app.di3

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import dagger.internal.Factory
import grok.model.GrokUserId
import java.io.File
import javax.inject.Provider

/**
 * Opens the per-user store for the held context and user id.
 */
class UserDatabaseProvider(
    private val context: Provider<Context>,
    private val userId: Provider<GrokUserId>,
) : Factory<SimpleCache> {
    override fun get(): SimpleCache {
        // One cache folder per user; UserComponentHolder releases it before another user's graph opens its own.
        return open(
            context = context.get(),
            userId = userId.get(),
        )
    }

    companion object {
        private const val MAX_BYTES = 200L * 1024 * 1024

        /** The user's media cache (videos the players fetch), the least recently used entries evicted past [MAX_BYTES]. */
        fun open(context: Context, userId: GrokUserId): SimpleCache =
            SimpleCache(
                File(context.cacheDir, "media/${userId.value}"),
                LeastRecentlyUsedCacheEvictor(MAX_BYTES),
                StandaloneDatabaseProvider(context),
            )
    }
}
