/*
 * Configuration of the home page: the conversation to open at launch, plus an optional model,
 * query and starting tab index.
 */
package grok.homeandhistory

import grok.model.GrokConversationId as ConversationId
import kotlinx.serialization.Serializable

@Serializable(with = HomeSerializer::class)
data class Home(
      val initialConversationId: ConversationId?,
      val initialConversationModelId: String? = null,
      val initialConversationQuery: String? = null,
      val initialTabIndex: Int = 0,
    ) : Config
