/*
 * Creates the profile page component for a Decompose context, taking the profile store and the
 * main coroutine context from its delegate.
 */
package profile

import com.arkivanov.decompose.ComponentContext
import grok.userprofile.DefaultGrokUserProfileComponent

/** The settings' profile page factory (RootComponent's ProfileComponentFactoryImpl): name editing over the user's profile. */
class ProfileComponentFactoryImpl(
    private val delegate: ProfileComponentFactoryDelegate,
) {
    /**
     * Both the store provider and the context holder are read at each create, so every page gets
     * whatever they return at that moment.
     */
    fun create(componentContext: ComponentContext): DefaultGrokUserProfileComponent =
        DefaultGrokUserProfileComponent(componentContext, delegate.userProfileManager.get(), delegate.mainContext.get())
}
