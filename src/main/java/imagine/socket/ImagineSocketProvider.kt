package imagine.socket

import app.analytics.Analytics
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope

class ImagineSocketProvider(
    private val ioContext: IoContextProvider,
    private val userScope: Provider<CoroutineScope>,
    private val socketFactoryProvider: Provider<ImagineSocketConnection>,
    private val grokAnalytics: Provider<Analytics>
) : Factory<ImagineSocketSession> {

    /**
     * Every call builds a new session with its own connection, flows and time source,
     * so sessions never share state. The scope comes from the user scope instance and the context
     * is cast from the IO provider.
     */
    override fun get(): ImagineSocketSession =
        ImagineSocketSession(
            connection = socketFactoryProvider.get(),
            scope = userScope.get(),
            context = ioContext.get() as CoroutineContext,
            timeSource = TimeSource.Monotonic,
            analytics = grokAnalytics.get()
        )
}
