package app.cache

import androidx.collection.LruCache
import app.grok.conversation.ConversationResult
import grok.model.GrokConversationId

/** The last loaded conversations, by id, at most maxSize of them (GrokConversationRepoImpl keeps 15). */
internal class ConversationCache(maxSize: Int) : LruCache<GrokConversationId, ConversationResult>(maxSize)
