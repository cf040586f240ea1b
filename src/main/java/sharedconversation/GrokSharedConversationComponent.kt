/*
 * Holds a shared conversation's screen state in one StateFlow, which starts as Loading and becomes
 * ConversationData or Failed once the link is fetched. Loading begins as soon as the component is
 * built. continueConversation works only from the loaded state and marks that state busy while the
 * clone request runs. Both RPCs go through call, which switches to the IO context and runs the
 * request on the registry's chat client through executeRpc.
 */
package sharedconversation

import app.ixlero.ConversationData
import app.ixlero.ConversationMessage
import app.ixlero.RootViewModel
import app.ixlero.SharedConversationArgs
import app.ixlero.SharedConversationComponent
import app.result.Failure
import app.result.Success
import app.share.ShareUrl
import app.share.Sharer
import callbacks.SharedConversationCallbacks
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import grok.model.GrokConversationId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pellevo.ChatClient
import pellevo.CloneConversationRequest
import pellevo.GetShareLinkRequest
import rpc.executeRpc

/**
 * A shared conversation opened from its link (the home-and-history pager's slot): its messages, loaded by the share link's
 * id (GetShareLink); shared again through the share sheet; or continued as the user's own conversation (CloneConversation),
 * which the pager then opens on its home page.
 */
class GrokSharedConversationComponent(
    componentContext: ComponentContext,
    val args: SharedConversationArgs,
    private val callbacks: SharedConversationCallbacks,
    private val services: SharedConversationComponent,
    private val sharer: Sharer,
    mainContext: CoroutineContext,
) : ComponentContext by componentContext {
    /**
     * Bound to the component's lifecycle: its coroutines, including an unfinished load or clone,
     * are cancelled when the component is destroyed.
     */
    private val scope = coroutineScope(mainContext)
    val state = MutableStateFlow<RootViewModel>(RootViewModel.Loading)

    init {
        scope.launch {
            // A response without a conversation yields an id built from an empty string; each
            // response becomes one message with its sender and text.
            state.value = when (val result = call("get_share_link") { GetShareLink().execute(GetShareLinkRequest(args.shareLinkId)) }) {
                is Success -> ConversationData(
                    GrokConversationId(result.value.conversation?.conversation_id.orEmpty()),
                    result.value.responses.map { ConversationMessage(it.sender, it.message) },
                    false,
                )
                is Failure -> RootViewModel.Failed
            }
        }
    }

    fun share() = sharer.share(ShareUrl(args.shareUrl))

    fun dismiss() = callbacks.onDismiss()

    /** The copy the service makes for the user opens on the home page; the shared one closes. */
    fun continueConversation() {
        val data = state.value as? ConversationData ?: return
        // The flag is set before the launch, so a second tap during the clone returns here instead
        // of cloning twice.
        if (data.isContinueConversationLoading) return
        state.value = data.copy(isContinueConversationLoading = true)
        scope.launch {
            when (val result = call("clone_conversation") { CloneConversation().execute(CloneConversationRequest(args.shareLinkId)) }) {
                is Success -> {
                    // The new conversation is handed on before the shared one is dismissed.
                    callbacks.onContinueConversation(result.value.conversation_id)
                    callbacks.onDismiss()
                }
                is Failure -> state.update { (it as? ConversationData)?.copy(isContinueConversationLoading = false) ?: it }
            }
        }
    }

    /**
     * Runs the RPC on the IO context and returns its Success or Failure in the caller's context.
     * The block receives the chat client both as its receiver and as its argument.
     */
    private suspend fun <T> call(name: String, block: suspend ChatClient.(ChatClient) -> T) = withContext(services.ioContext) {
        services.clientRegistay.chatClient().executeRpc(services.authInitialisationUseCase, services.analytics, name, block)
    }
}
