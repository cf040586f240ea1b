/*
 * Keeps the settings screen as a Decompose child stack whose configurations are the Page objects,
 * and pushes and pops them through one StackNavigation. createPage turns each configuration into
 * its page component from the injected factories. It wires the first page's Dispatcher2 to push
 * the other pages and to forward onBack, onClear and onReset to the caller. The stack is
 * serialized, so the open pages come back when saved state is restored.
 */
package settings

import app.settings2.Dispatcher2
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable

/**
 * The settings screen: a stack of its pages. The first page leads to the others through [Dispatcher2]; each page's back
 * pops it, and back on the first page leaves the screen.
 */
class DefaultSettingsComponent internal constructor(
    componentContext: ComponentContext,
    private val factories: SettingsComponentFactoryDelegate,
    private val onBack: () -> Unit,
    private val onClear: () -> Unit,
    private val onReset: () -> Unit,
) : ComponentContext by componentContext {
    /**
     * The only writer of the stack: every push and pop goes through it.
     */
    private val navigation = StackNavigation<Page>()

    /** Each child is the page's component: GrokCustomizationComponent, SettingsComponent (data controls), the recently
     * deleted list, SharedLinksComponent or the profile. */
    val stack: Value<ChildStack<Page, Any>> =
        childStack(
            source = navigation,
            serializer = Page.serializer(),
            initialConfiguration = Page.Root,
            handleBackButton = true,
            childFactory = ::createPage,
        )

    /**
     * pushNew pushes only when the page is not already on top, so a second tap while the profile
     * is open adds no copy.
     */
    fun openProfile() {
        navigation.pushNew(Page.Profile)
    }

    private fun createPage(page: Page, context: ComponentContext): Any {
        // Built per page so the data controls and recently deleted pages can pop themselves; the
        // shared links and profile pages get no such callback.
        val back = { navigation.pop() }
        return when (page) {
            // Each factory is read from its Provider when the page is created, which includes
            // rebuilding the stack from saved state.
            Page.Root -> factories.rootSettingsComponentFactory.get().create(
                context,
                Dispatcher2(
                    onBack = onBack,
                    onClear = onClear,
                    onReset = onReset,
                    onDataControls = { navigation.pushNew(Page.DataControls) },
                    onRecentlyDeleted = { navigation.pushNew(Page.RecentlyDeleted) },
                    onSharedLinks = { navigation.pushNew(Page.SharedLinks) },
                    editProfile = ::openProfile,
                ),
            )
            Page.DataControls -> factories.dataControlsSettingsComponentFactory.get().create(context, back)
            Page.RecentlyDeleted -> factories.recentlyDeletedComponentFactory.get().create(context, back)
            Page.SharedLinks -> factories.sharedLinksComponentFactory.get().create(context)
            Page.Profile -> factories.profileComponentFactory.get().create(context)
        }
    }

    @Serializable
    sealed interface Page {
        @Serializable
        data object Root : Page

        @Serializable
        data object DataControls : Page

        @Serializable
        data object RecentlyDeleted : Page

        @Serializable
        data object SharedLinks : Page

        @Serializable
        data object Profile : Page
    }
}
