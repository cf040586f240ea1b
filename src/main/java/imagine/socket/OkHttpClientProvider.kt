package imagine.socket

import app.compat.Provider
import app.inject.InjectProvider
import okhttp3.OkHttpClient

class OkHttpClientProvider(
    private val okHttpClient: InjectProvider<OkHttpClient>
) : Provider<OkHttpSocketFactory> {

    /**
     * Each call wraps the injected client in a new factory, so socket references are never shared
     * between connections.
     */
    override fun get(): OkHttpSocketFactory = OkHttpSocketFactory(okHttpClient.get())
}
