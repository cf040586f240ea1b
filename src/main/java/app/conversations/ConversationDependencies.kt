package app.conversations

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.conversation.media.ResourceDateFormatter
import kotlin.coroutines.CoroutineContext

/**
 * What the image-history calls (LoadImageHistoryAction, SoftDeleteConversationAction,
 * UpdateConversationBlockOp) run with.
 */
class ConversationDependencies(
    val registry: ClientRegistry,
    val analytics: Analytics,
    val authSession: AnonCredentialsGenerator,
    val dateFormatter: ResourceDateFormatter,
    val ioContext: CoroutineContext,
)
