package root

import ai.x.navigation.GrokDeepLink
import app.root.RootRouter
import com.arkivanov.decompose.ComponentContext

/** The user's root screen factory (RootComponent's RootScreenComponentFactoryImpl, NavEffectHandler's RootRouter). */
class RootScreenComponentFactoryImpl(
    private val delegate: RootScreenComponentFactoryDelegate,
) : RootRouter {
    override fun create(componentContext: ComponentContext, deepLink: GrokDeepLink?): RootScreenComponent =
        RootScreenComponent(
            componentContext,
            deepLink,
            delegate.credentialsRepository.get().sessionState.value,
            delegate.rootChildFactory.get(),
            delegate.errorBannerComponentFactory.get(),
            delegate.whatsNewComponentFactory.get(),
        )
}
