package children

import ai.x.navigation.HistoryAndHomeArgs
import ai.x.navigation.LoginArgs
import ai.x.navigation.SuperGrokArgs
import app.callbacks.NavigationCallbacks
import com.arkivanov.decompose.router.stack.pushNew
import dagger.internal.Factory
import grok.homeandhistory.HomeAndHistoryPagerScreen
import homeandhistory.HomeAndHistoryComponentFactoryImpl
import javax.inject.Provider

/**
 * The home destination's child helper (RootComponent's HomeAndHistoryChildHelperFactory): the home-and-history pager,
 * which opens the subscription screen, the login and the media pager above it.
 */
class HomeAndHistoryChildHelperFactory(
    private val homeAndHistoryComponentFactory: Provider<HomeAndHistoryComponentFactoryImpl>,
) : Factory<RootChildHelper<HistoryAndHomeArgs>> {
    override fun get(): RootChildHelper<HistoryAndHomeArgs> = RootChildHelper { args, componentContext, navigation ->
        val callbacks = NavigationCallbacks(
            openUpsell = { source -> navigation.pushNew(SuperGrokArgs(source)) },
            openLogin = { source -> navigation.pushNew(LoginArgs(redirectSource = source)) },
            openMediaPager = { args -> navigation.pushNew(args) },
        )
        val pager = homeAndHistoryComponentFactory.get().create(componentContext, args, callbacks)
        RootChild(pager) { HomeAndHistoryPagerScreen(pager, it) }
    }
}
