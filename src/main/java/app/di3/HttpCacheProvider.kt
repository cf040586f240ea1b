package app.di3

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Each get builds a new media source factory: media read through the user's cache, fetched with the app's client.
 */
class HttpCacheProvider(
    private val context: Provider<Context>,
    private val grokOkHttpClient: Provider<OkHttpClient>,
    private val simpleCache: Provider<SimpleCache>,
) : Factory<MediaSource.Factory> {
    /**
     * The client and the cache are fetched here; the players make this factory on first use (PlayerHolder).
     */
    override fun get(): MediaSource.Factory {
        return DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(simpleCache.get())
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context.get(), OkHttpDataSource.Factory(grokOkHttpClient.get()))),
        )
    }

    companion object
}
