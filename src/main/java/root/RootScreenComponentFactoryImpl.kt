/*
 * Builds a RootScreenComponent from the delegate's providers each time the router asks, and starts
 * push token registration on the way.
 */
package root

import ai.x.navigation.GrokDeepLink
import app.root.RootRouter
import com.arkivanov.decompose.ComponentContext
import com.google.firebase.messaging.FirebaseMessaging
import fcm.FcmTokenListener

/** The user's root screen factory (RootComponent's RootScreenComponentFactoryImpl, NavEffectHandler's RootRouter). */
class RootScreenComponentFactoryImpl(
    private val delegate: RootScreenComponentFactoryDelegate,
) : RootRouter {
    override fun create(componentContext: ComponentContext, deepLink: GrokDeepLink?): RootScreenComponent {
        // The device's push token, once Firebase has generated it, is registered for the user.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(delegate.fcmTokenRepository.get()))
        // The session state is read once here, so the initial stack reflects sign-in at creation
        // time and later changes do not rebuild it.
        return RootScreenComponent(
            componentContext,
            deepLink,
            delegate.credentialsRepository.get().sessionState.value,
            delegate.rootChildFactory.get(),
            delegate.errorBannerComponentFactory.get(),
            delegate.whatsNewComponentFactory.get(),
        )
    }
}
