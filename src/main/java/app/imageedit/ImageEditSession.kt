/*
 * Drives one image edit session. Each item of an edit stream goes through onEditResponse, which
 * records the asset's conversation and latest response id in conversationStore, then folds the
 * update into editStates through updateEditState. editStates is a StateFlow of immutable maps
 * keyed by PostId, so every change publishes a new map and observers always see whole snapshots.
 * Analytics events mark the first chunk, each fully rendered image and each failure. The caller
 * owns firstChunkLogged and must pass the same ref for every item of one edit.
 */
package app.imageedit

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.grok.chat.ConversationRepository
import app.media.post.PostId
import app.result.Failure
import app.result.Result
import app.result.Success
import editsession.EditSessionState
import grok.model.GrokConversationId
import image.api.model.ImageEditState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.LogLevel
import logging.Logger
import tracking.trackWithProperties

/**
 * One image edit session (the feed's "DefaultImageEditController"): the edit conversations
 * ([conversationRepository]), what each asset's conversation is ([conversationStore]), each asset's edits
 * ([editStates]) and the edit running for each asset ([activeRequestTracker]).
 */
class ImageEditSession(
    val scope: CoroutineScope,
    val conversationRepository: ConversationRepository,
    val conversationStore: EditSessionState,
    val activeRequestTracker: ImageEditController,
    val analytics: Analytics,
) {
    /**
     * Starts empty; an asset gets its entry on its first update.
     */
    val editStates = MutableStateFlow<Map<PostId, ImageEditState>>(emptyMap())

    /** Applies [update] to the asset's edit state (a new asset starts with no edits). */
    fun updateEditState(update: (ImageEditState) -> ImageEditState, assetId: String) {
        // MutableStateFlow.update retries the lambda when another thread changed the map in
        // between, so [update] may run more than once for one call.
        editStates.update { states ->
            val id = PostId(assetId)
            // For example, with no state yet for asset a, [update] receives
            // ImageEditState(PostId(a)); its result is stored under that id in a new map,
            // replacing any earlier entry.
            states + (id to update(states[id] ?: ImageEditState(id)))
        }
    }

    /**
     * One item of the edit stream: the conversation is remembered at its newest response before
     * the update is applied; failures are logged and tracked (ImageEditEffectCollector kind 0).
     */
    fun onEditResponse(
        result: Result<ImageEditResponse>,
        firstChunkLogged: Ref.BooleanRef,
        originalImageUrl: String,
        editPrompt: String,
        historyId: String,
    ) {
        if (result is Success) {
            val response = result.value
            // The ref lives outside this call, so the first-chunk event is logged once per edit.
            if (!firstChunkLogged.element) {
                analytics.trackWithProperties(
                    AnalyticsEvent.IMAGE_EDIT_RESPONSE_FIRST_CHUNK,
                    "original_image_url" to originalImageUrl,
                    "edit_prompt" to editPrompt,
                )
                firstChunkLogged.element = true
            }
            val update = response.response
            // Each successful chunk overwrites this entry, so it always points at the newest
            // response id of the asset's conversation.
            conversationStore.conversations[PostId(historyId)] =
                ImageEditConversationContext(GrokConversationId(response.conversationId), update.responseId)
            updateEditState(ImageEditStateUpdate(update), historyId)
            // The rendered event fires on each chunk that reports 100.
            if (update is ProgressUpdate && update.progress == 100) {
                analytics.trackWithProperties(
                    AnalyticsEvent.IMAGE_EDIT_RENDERED,
                    "image_id" to update.imageId,
                    "original_image_url" to originalImageUrl,
                    "image_url" to update.imageUrl,
                    "edit_prompt" to editPrompt,
                )
            }
        }
        // A Failure only logs and tracks; editStates is left unchanged, so the edit keeps whatever
        // state it last reached.
        if (result is Failure) {
            val message = "Image edit failed for $historyId, edit prompt: $editPrompt"
            // Only sinks whose minimum level admits Debug receive the message, each together with
            // the failure's throwable.
            Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.debug("DefaultImageEditController", message, result.throwable) }
            analytics.trackWithProperties(
                AnalyticsEvent.IMAGE_EDIT_FAILURE,
                "original_image_url" to originalImageUrl,
                "edit_prompt" to editPrompt,
            )
        }
    }
}
