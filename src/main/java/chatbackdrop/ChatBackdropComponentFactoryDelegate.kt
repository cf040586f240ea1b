package chatbackdrop

import app.account.AccountSessionStore
import app.auth.AuthServiceImpl
import app.providers.CoroutineContextHolder
import backdropcontent.BackdropContentComponentFactoryImpl
import javax.inject.Provider

/** The providers the conversation's backdrop is built from (RootComponent's ChatBackdropComponentFactoryDelegate). */
class ChatBackdropComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val backdropContentComponentFactory: Provider<BackdropContentComponentFactoryImpl>,
    val authService: Provider<AuthServiceImpl>,
    val credentialsRepository: Provider<AccountSessionStore>,
)
