package app.di3

import Jg.b0_2
import android.content.Context

/**
 * Each get builds a new CredentialsRepository.
 */
class HttpCacheProvider(
    private val context: ne.b_2,
    private val grokOkHttpClient: of.a_2<b0_2>,
    private val simpleCache: of.a_2<*>,
) : ne.c_2<Any> {
    /**
     * The client is fetched eagerly, while the cache is passed on wrapped instead of being fetched
     * here.
     */
    override fun get(): Any {
        return CredentialsRepository(
            context = context.a as Context,
            okHttpClient = grokOkHttpClient.get(),
            simpleCache = ne.a_2.b(simpleCache),
        )
    }

    companion object
}
