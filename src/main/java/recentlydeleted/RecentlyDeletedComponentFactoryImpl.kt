/*
 * Builds the recently deleted page for a given Decompose context and back action, handing on the
 * delegate's model provider unresolved.
 */
package recentlydeleted

import com.arkivanov.decompose.ComponentContext

/** The recently deleted screen's factory (RootComponent's recentlyDeletedComponentFactory; the settings stack creates its page). */
class RecentlyDeletedComponentFactoryImpl(
    val delegate: RecentlyDeletedComponentFactoryDelegate,
) {
    /**
     * The provider itself is passed, so the component resolves it only when its instance keeper
     * has no model yet.
     */
    fun create(componentContext: ComponentContext, onBack: () -> Unit): DefaultGrokRecentlyDeletedComponent =
        DefaultGrokRecentlyDeletedComponent(componentContext, delegate.model, onBack)
}
