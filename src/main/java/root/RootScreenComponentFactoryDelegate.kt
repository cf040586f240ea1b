package root

import app.account.AccountSessionStore
import app.providers.CoroutineContextHolder
import banners.ErrorBannerComponentFactoryImpl
import banners.WhatsNewComponentFactoryImpl
import children.RootChildFactory
import fcm.FcmTokenRepository
import javax.inject.Provider

/** The providers the user's root screen is built from (RootComponent's RootScreenComponentFactoryDelegate). */
class RootScreenComponentFactoryDelegate(
    val rootChildFactory: Provider<RootChildFactory>,
    val errorBannerComponentFactory: Provider<ErrorBannerComponentFactoryImpl>,
    val whatsNewComponentFactory: Provider<WhatsNewComponentFactoryImpl>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val chatViewModelFactory: Provider<*>,
    val fcmTokenRepository: Provider<FcmTokenRepository>,
    val mainContext: CoroutineContextHolder,
)
