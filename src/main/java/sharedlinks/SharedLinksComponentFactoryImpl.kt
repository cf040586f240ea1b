/*
 * Builds the shared links page, pairing the component context and its state keeper with a kept
 * controller and the main context from the dependency set.
 */
package sharedlinks

import app.settings.list.SharedLinksComponent
import app.settings.list.SharedLinksDependencies
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate

/** The settings' shared links page factory (RootComponent's SharedLinksComponentFactoryImpl); the list's controller lives in the page's instance keeper. */
class SharedLinksComponentFactoryImpl(
    private val delegate: SharedLinksDependencies,
) {
    /**
     * getOrCreate calls the provider only when this context's instance keeper holds no controller
     * yet, so a recreated page reuses the same one.
     */
    fun create(componentContext: ComponentContext): SharedLinksComponent =
        SharedLinksComponent(
            componentContext,
            componentContext.stateKeeper,
            componentContext.instanceKeeper.getOrCreate { delegate.controller.get() },
            delegate.mainContext.get(),
        )
}
