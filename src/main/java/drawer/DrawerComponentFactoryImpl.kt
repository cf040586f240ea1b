/*
 * Builds a new drawer on each call. Every drawer shares this factory's delegate and resolves its
 * own dependencies from it.
 */
package drawer

import com.arkivanov.decompose.ComponentContext
import history.HistoryComponentFactory

/** The drawer's factory (RootComponent's drawerComponentFactory): the home-and-history pager's history page. */
class DrawerComponentFactoryImpl(
    val delegate: DrawerComponentFactoryDelegate,
) : HistoryComponentFactory {
    override fun create(componentContext: ComponentContext, onOpenConversation: (conversationId: String) -> Unit): DrawerComponent =
        DrawerComponent(componentContext, delegate, onOpenConversation)
}
