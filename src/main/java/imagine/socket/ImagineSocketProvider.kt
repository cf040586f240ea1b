package imagine.socket

import app.analytics.Analytics
import app.compat.InstanceProvider
import app.compat.Provider
import app.datagateway.IoContextProvider
import app.inject.InjectProvider
import app.useragent.OnboardingEventBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ImagineSocketProvider(
    private val ioContext: IoContextProvider,
    private val userScope: InstanceProvider<CoroutineScope>,
    private val socketFactoryProvider: Provider<ImagineSocketConnection>,
    private val grokAnalytics: InjectProvider<Analytics>
) : Provider<ImagineSocketSession> {

    /**
     * Every call builds a new session with its own connection, flows and OnboardingEventBuilder,
     * so sessions never share state. The scope comes from the user scope instance and the context
     * is cast from the IO provider.
     */
    override fun get(): ImagineSocketSession =
        ImagineSocketSession(
            connection = socketFactoryProvider.get(),
            scope = userScope.instance,
            context = ioContext.get() as CoroutineContext,
            retryPolicy = OnboardingEventBuilder(),
            analytics = grokAnalytics.get()
        )
}
