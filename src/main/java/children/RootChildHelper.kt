/*
 * RootChild pairs a component with its composable content; RootChildHelper is the single-method
 * interface every helper implements, returning that pair.
 */
package children

import ai.x.navigation.GrokRootNavigationArgs
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation

/** A destination's child on the root screen's stack: its component and the screen that draws it. */
class RootChild(
    val component: Any,
    val content: @Composable (Modifier) -> Unit,
)

/** Makes the root stack's child for one kind of destination (the product of each *ChildHelperFactory). */
fun interface RootChildHelper<in A : GrokRootNavigationArgs> {
    /**
     * Contravariant args let a helper for all destinations, like standby, stand in for any one
     * kind.
     */
    fun create(args: A, componentContext: ComponentContext, navigation: StackNavigation<GrokRootNavigationArgs>): RootChild
}
