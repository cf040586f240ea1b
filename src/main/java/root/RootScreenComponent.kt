/*
 * Owns the user's root destination stack and the banner and what's new children that sit beside
 * it. The stack's first contents come from initialStack, built from the sign-in state and deep
 * link at creation. Each destination is made by the root child factory, which also gets the
 * navigation so its children can change the stack. navigate replaces the whole stack at once, and
 * the back button pops it.
 */
package root

import ai.x.navigation.GrokDeepLink
import ai.x.navigation.GrokRootNavigationArgs
import ai.x.navigation.HistoryAndHomeArgs
import ai.x.navigation.LoginArgs
import app.auth.client.CredentialState
import app.auth.client.LoadedCredential
import app.auth.client.UserCredential
import app.config.WhatsNewViewModel
import app.state.ErrorBannerComponent
import banners.ErrorBannerComponentFactoryImpl
import banners.WhatsNewComponentFactoryImpl
import children.RootChild
import children.RootChildFactory
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import navigation.AppNavigator

/**
 * The user's root screen (RootRouter's product for a launch): the stack of root destinations, home first, with the login
 * on top while the user is not signed in (no account, or an anonymous one) and the launch's deep link on top of those;
 * the traffic banner and the what's new sheet over it.
 */
class RootScreenComponent(
    componentContext: ComponentContext,
    deepLink: GrokDeepLink?,
    session: CredentialState,
    rootChildFactory: RootChildFactory,
    errorBannerComponentFactory: ErrorBannerComponentFactoryImpl,
    whatsNewComponentFactory: WhatsNewComponentFactoryImpl,
) : ComponentContext by componentContext, AppNavigator {
    private val navigation = StackNavigation<GrokRootNavigationArgs>()

    override val stack: Value<ChildStack<GrokRootNavigationArgs, RootChild>> =
        childStack(
            source = navigation,
            serializer = GrokRootNavigationArgs.serializer(),
            initialStack = { initialStack(deepLink, session) },
            handleBackButton = true,
            childFactory = { args, context -> rootChildFactory.create(args, context, navigation) },
        )

    /**
     * Named child contexts keep the banner's and the sheet's state apart from the stack's.
     */
    internal val errorBanner: ErrorBannerComponent = errorBannerComponentFactory.create(childContext("errorBanner"))

    internal val whatsNew: WhatsNewViewModel = whatsNewComponentFactory.create(childContext("whatsNew"))

    /** The whole stack becomes [args] (GrokActivity.onNewIntent hands the current stack with the link's screen on top). */
    override fun navigate(vararg args: GrokRootNavigationArgs) {
        navigation.replaceAll(*args)
    }

    companion object {
        fun initialStack(deepLink: GrokDeepLink?, session: CredentialState): List<GrokRootNavigationArgs> {
            // Only a UserCredential counts as signed in; no account, a loading state or any other
            // credential kind leaves the login on the stack.
            val signedIn = (session as? LoadedCredential)?.credential is UserCredential
            // A login link's screen takes the place of the start's login (the stack's entries are unique).
            val start = if (signedIn || deepLink is GrokDeepLink.Login) listOf(HistoryAndHomeArgs())
            else listOf(HistoryAndHomeArgs(), LoginArgs())
            // Examples: signed out with no link gives home then login; signed in gives home alone;
            // with a link, collect merges the link's screens into the start list.
            return if (deepLink == null) start else GrokRootNavigationArgs.collect(deepLink, start)
        }
    }
}
