package account

import ai.x.navigation.LoginArgs
import app.login.GrokLoginComponent
import app.login.LoginDependencies
import com.arkivanov.decompose.ComponentContext

/** The login screen's factory (RootComponent's AccountComponentFactoryImpl): a sign-in page over the user's auth service. */
class AccountComponentFactoryImpl(
    private val delegate: LoginDependencies,
) {
    /** [onFinished] runs when the user is signed in or skips the login. */
    fun create(componentContext: ComponentContext, args: LoginArgs, onFinished: () -> Unit): GrokLoginComponent =
        GrokLoginComponent(
            componentContext,
            args,
            onFinished,
            delegate.authService.get(),
            delegate.credentialsRepository.get(),
            delegate.sessionCookieStorage.get(),
            delegate.grokAnalytics.get(),
            delegate.featureConfigRepository.get(),
            delegate.mainContext.get(),
        )
}
