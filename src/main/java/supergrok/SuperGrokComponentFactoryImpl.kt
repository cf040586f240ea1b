/*
 * Builds the subscription screen component for a navigation entry, wrapping the close callback in
 * a SlotHost and resolving every service it needs from the dependency set when the screen is
 * created.
 */
package supergrok

import ai.x.navigation.SuperGrokArgs
import app.billing.DefaultSuperGrokComponent
import app.billing.SuperGrokDependencies
import app.tasks.overlay.SlotHost
import com.arkivanov.decompose.ComponentContext

/** The subscription screen's factory (RootComponent's SuperGrokComponentFactoryImpl); its gRPC calls run on the I/O context. */
class SuperGrokComponentFactoryImpl(
    private val delegate: SuperGrokDependencies,
) {
    /**
     * Each provider is read once per create call, so one screen keeps the same services for its
     * whole life; all arguments are positional and must follow DefaultSuperGrokComponent's
     * constructor order.
     */
    fun create(componentContext: ComponentContext, args: SuperGrokArgs, onClose: () -> Unit): DefaultSuperGrokComponent =
        DefaultSuperGrokComponent(
            componentContext,
            SlotHost(onClose),
            args,
            delegate.context.get(),
            delegate.mainContext.get(),
            delegate.ioContext.get(),
            delegate.grpcService.get(),
            delegate.authService.get(),
            delegate.credentialsRepository.get(),
            delegate.grokAnalytics.get(),
            delegate.authInitialisationUseCase.get(),
            delegate.featureConfigRepository.get(),
        )
}
