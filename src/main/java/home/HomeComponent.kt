package home

import app.session.ConversationArgs
import app.session.ConversationCallbacks
import app.session.DefaultGrokConversationComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.Value
import conversation.ConversationComponentFactoryImpl
import grok.homeandhistory.Home
import kotlinx.serialization.builtins.serializer

/** The home page of the home-and-history pager: its tabs, the conversation first, opened with the page's launch values. */
class HomeComponent(
    componentContext: ComponentContext,
    config: Home,
    conversationComponentFactory: ConversationComponentFactoryImpl,
    callbacks: ConversationCallbacks,
) : ComponentContext by componentContext {
    private val navigation = PagesNavigation<Int>()

    val pages: Value<ChildPages<Int, ConversationPage>> =
        childPages(
            source = navigation,
            serializer = Int.serializer(),
            initialPages = { Pages(listOf(0), config.initialTabIndex.coerceIn(0, 0)) },
        ) { _, context ->
            val args = ConversationArgs(config.initialConversationId?.id, config.initialConversationQuery, config.initialConversationModelId)
            ConversationPage(conversationComponentFactory.create(context, args, callbacks))
        }

    fun selectTab(index: Int) {
        navigation.select(index)
    }
}

/** The home page's conversation tab. */
class ConversationPage(val component: DefaultGrokConversationComponent)
