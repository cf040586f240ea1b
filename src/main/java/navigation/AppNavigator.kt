package navigation

import ai.x.navigation.GrokRootNavigationArgs
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/** The root screen's stack of destinations and the way onto it (GrokActivity.onNewIntent's deep links). */
interface AppNavigator {
    val stack: Value<ChildStack<GrokRootNavigationArgs, *>>

    fun navigate(vararg args: GrokRootNavigationArgs)
}
