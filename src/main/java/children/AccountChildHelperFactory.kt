/*
 * Supplies the login helper: each creation fetches the account factory, creates the component with
 * the args and wraps it in a RootChild drawn by LoginScreen, and the component's finish callback
 * pops one stack entry.
 */
package children

import account.AccountComponentFactoryImpl
import ai.x.navigation.LoginArgs
import app.login.LoginScreen
import com.arkivanov.decompose.router.stack.pop
import dagger.internal.Factory
import javax.inject.Provider

/** The login destination's child helper (RootComponent's AccountChildHelperFactory): the login leaves the stack when done. */
class AccountChildHelperFactory(
    private val accountComponentFactory: Provider<AccountComponentFactoryImpl>,
) : Factory<RootChildHelper<LoginArgs>> {
    override fun get(): RootChildHelper<LoginArgs> = RootChildHelper { args, componentContext, navigation ->
        val login = accountComponentFactory.get().create(componentContext, args) { navigation.pop() }
        RootChild(login) { LoginScreen(login, it) }
    }
}
