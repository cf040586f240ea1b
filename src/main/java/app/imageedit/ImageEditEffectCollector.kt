/*
 * A flow collector that picks how to handle each emitted value from its kind, reading its five
 * untyped constructor slots as different objects for each kind. Kind 0 consumes image edit results
 * for one asset. It logs the first successful chunk once, records the asset's latest conversation
 * context, hands each update to the controller and logs render and failure events. Kind 1, set up
 * by the secondary constructor, forwards WorkInfo entries tagged with a file's uuid to a work
 * observer. Kind 2 turns a settings result into a toast or one of four boolean states. Any other
 * kind turns a feed action into a snackbar or a permission request.
 */
package app.imageedit

import logging.LogLevel
import logging.LogSink
import logging.Logger2
import util.ComposeRuntimeUtils
import permission.PermissionRequester
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.work.WorkInfo
import app.analytics.AnalyticsEvent
import app.composer.Snackbars
import app.feed.ActionRequirementFulfillmentAction
import app.feed.FeedAction
import app.feed.FeedErrorType
import app.feed.LocalGalleryEffectAction
import app.feed.ShowDefaultErrorAction
import app.feed.ShowErrorSnackbarAction
import app.feed.ShowImageModerationSnackbarAction
import app.feed.ShowSnackbarAction
import app.feed.ShowStatusAction
import app.media.post.PostId
import app.result.Result
import app.result.Success
import app.settings.SetFlagA
import app.settings.SetFlagB
import app.settings.SetFlagC
import app.settings.SetFlagD
import app.settings.SettingsResult
import app.settings.ShowErrorToast
import app.state.PermissionMapper
import app.ui.menu.PermissionLauncher
import app.util.SnackbarHelpers
import app.caldaza.VideoGenerationWorkObserver
import app.caldaza.WorkInfoHandler
import image.api.model.ContinueWithAction
import image.api.model.RequestPermission
import image.api.model.RequestPermissions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// What each constructor slot holds depends on [kind].
class ImageEditEffectCollector(
    private val reference: Any?,
    private val session: Any?,
    private val originalImageUrl: Any?,
    private val editPrompt: Any?,
    private val assetId: Any?,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Places the named arguments into the slots that kind 1 reads back: workObserver goes to
     * reference, scope to session, fileUuid to originalImageUrl, mediaUrl to editPrompt and
     * logPrefix to assetId.
     */
    constructor(
        fileUuid: String,
        workObserver: VideoGenerationWorkObserver,
        mediaUrl: String,
        logPrefix: String,
        scope: CoroutineScope
    ) : this(workObserver, scope, fileUuid, mediaUrl, logPrefix, 1)

    /**
     * Every slot is cast to the type its kind expects, so a slot holding another type fails with
     * ClassCastException. The casts of generic types check only the outer class.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as Result<ImageEditResponse>
                // For kind 0, reference is a shared BooleanRef and session is the controller.
                // originalImageUrl and editPrompt are Strings for analytics, and assetId is the
                // asset's history id.
                val controller = session as DefaultImageEditController
                if (result is Success) {
                    val response = result.value
                    val firstChunkLogged = reference as Ref.BooleanRef
                    // Only a successful result sets the flag, so failed chunks before the first
                    // success do not use up the one-time first-chunk event.
                    if (!firstChunkLogged.element) {
                        ComposeRuntimeUtils.logEvent(
                            controller.analytics,
                            AnalyticsEvent.IMAGE_EDIT_RESPONSE_FIRST_CHUNK,
                            Pair("original_image_url", originalImageUrl as String),
                            Pair("edit_prompt", editPrompt as String)
                        )
                        firstChunkLogged.element = true
                    }
                    val update = response.response
                    val conversationId = response.conversationId
                    val contexts = controller.contexts
                    val historyId = assetId as String
                    val entry = ImageEditConversationContext(
                        conversationId = conversationId,
                        lastResponseId = update.responseId
                    )
                    // Every successful chunk overwrites the asset's entry with its own responseId.
                    // This means continueConversation later uses the most recent response as
                    // parent_response_id.
                    contexts.map.put(PostId(historyId), entry)
                    // Each branch wraps the update in ImageEditStateUpdate and applies it for this
                    // asset; the separate branches differ only in the smart cast. An EditResponse
                    // of any other type throws.
                    when (update) {
                        is AttachmentInfo -> {
                            controller.applyUpdate(ImageEditStateUpdate(update), historyId)
                        }
                        is DimensionsInfo -> {
                            controller.applyUpdate(ImageEditStateUpdate(update), historyId)
                        }
                        is ProgressUpdate -> {
                            controller.applyUpdate(ImageEditStateUpdate(update), historyId)
                            val progress = update.progress
                            // The event fires for each progress update that reaches 100. For
                            // example, two images each reaching 100 log two events, each with its
                            // own image id and URL.
                            if (progress != null && progress == 100) {
                                ComposeRuntimeUtils.logEvent(
                                    controller.analytics,
                                    AnalyticsEvent.IMAGE_EDIT_RENDERED,
                                    Pair("image_id", update.imageId),
                                    Pair("original_image_url", originalImageUrl as String),
                                    Pair("image_url", update.imageUrl),
                                    Pair("edit_prompt", editPrompt as String)
                                )
                            }
                        }
                        is ResponseIdUpdate -> {
                            controller.applyUpdate(ImageEditStateUpdate(update), historyId)
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // This runs whenever the result yields a non-null throwable, and it is checked
                // separately from the Success branch above.
                result.exception()?.let { throwable ->
                    val sinks = Logger2.sinks.values
                    // Only sinks whose level compares at or below Debug receive the failure
                    // message.
                    val errorLevel = LogLevel.Debug
                    val filtered = mutableListOf<LogSink>()
                    for (sink in sinks) {
                        val cmp = sink.level().compareTo(errorLevel)
                        if (cmp <= 0) {
                            filtered.add(sink)
                        }
                    }
                    val message = "Image edit failed for ${assetId as String}, edit prompt: ${editPrompt as String}"
                    val iterator = filtered.iterator()
                    // Each kept sink gets the message and the throwable under the tag
                    // "DefaultImageEditController". If no sink is kept, nothing is logged here,
                    // but the analytics event below still fires.
                    while (true) {
                        if (iterator.hasNext()) {
                            val sink = iterator.next()
                            sink.log(
                                "DefaultImageEditController",
                                message,
                                throwable
                            )
                            continue
                        } else {
                            break
                        }
                    }
                    // The failure event is logged once for each failing result, with the same URL
                    // and prompt as the success events.
                    ComposeRuntimeUtils.logEvent(
                        controller.analytics,
                        AnalyticsEvent.IMAGE_EDIT_FAILURE,
                        Pair("original_image_url", originalImageUrl as String),
                        Pair("edit_prompt", editPrompt as String)
                    )
                }
            }

            1 -> {
                val workInfos = value as List<WorkInfo>
                filterWorkInfosByUuid(workInfos)
            }
            // For kind 2, reference is the Context for the toast. session, originalImageUrl,
            // editPrompt and assetId are the boolean states for SetFlagB, SetFlagA, SetFlagC and
            // SetFlagD in that order. A flag is only ever set to true here, never reset.
            2 -> {
                val result = value as SettingsResult
                when (result) {
                    is ShowErrorToast -> {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(
                            reference as Context,
                            R.string.settings_save_error,
                            0
                        ).show()
                    }
                    is SetFlagB -> {
                        (session as MutableState<Boolean>).value = true
                    }
                    is SetFlagA -> {
                        (originalImageUrl as MutableState<Boolean>).value = true
                    }
                    is SetFlagC -> {
                        (editPrompt as MutableState<Boolean>).value = true
                    }
                    is SetFlagD -> {
                        (assetId as MutableState<Boolean>).value = true
                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here. session is the Context and reference
                // is the Snackbars host. originalImageUrl is a PermissionRequester, editPrompt is
                // a PermissionLauncher, and assetId is a state that holds a pending action.
                val action = value as FeedAction
                val context = session as Context
                val snackbars = reference as Snackbars
                // Branches that show nothing or handle the effect themselves return early, so only
                // branches that produce a string reach showSnackbar at the end.
                val message = when (action) {
                    is ShowErrorSnackbarAction -> {
                        val errorType = action.errorType
                        // Only these four error types have messages; any other value throws.
                        val resourceId = when (errorType) {
                            FeedErrorType.RATE_LIMIT -> R.string.feed_error_rate_limit
                            FeedErrorType.SERVER_ERROR -> R.string.feed_error_server
                            FeedErrorType.CLOUDFLARE_ERROR -> R.string.feed_error_cloudflare
                            FeedErrorType.GENERIC -> R.string.feed_error_generic
                            else -> throw NoWhenBranchMatchedException()
                        }
                        context.getString(resourceId)
                    }
                    ShowDefaultErrorAction -> {
                        context.getString(R.string.general_error_message)
                    }
                    is ShowImageModerationSnackbarAction -> {
                        // The moderation message formats the action's prompt into the string.
                        context.getString(R.string.image_moderation_error, action.prompt)
                    }
                    is ShowSnackbarAction -> {
                        // A share failure message is shown whatever the action carries.
                        context.getString(R.string.share_failed)
                    }
                    is ShowStatusAction -> {
                        // The helper shows the status itself, and the return skips the plain
                        // snackbar.
                        SnackbarHelpers.showStatusSnackbar(
                            action.status,
                            snackbars,
                            context
                        )
                        return
                    }
                    is ActionRequirementFulfillmentAction -> {
                        val effect = action.effect
                        when (effect) {
                            is ContinueWithAction -> return
                            is RequestPermissions -> {
                                // The pending action is stored before the permission check, so it
                                // stays set even when no request is launched.
                                val pendingAction = effect.pendingAction
                                (assetId as MutableState<Any?>).value = pendingAction
                                val permissionNames = PermissionMapper.permissionNames(
                                    pendingAction.missingPermissions
                                )
                                val permissions = permissionNames.toTypedArray()
                                // If the missing permissions map to no names, the launcher is not
                                // started, but the pending action set above remains.
                                if (permissions.isEmpty()) return
                                (editPrompt as PermissionLauncher).launcher.launch(permissions)
                                return
                            }
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    is LocalGalleryEffectAction -> {
                        val effect = action.effect
                        when (effect) {
                            is RequestPermission -> {
                                // The gallery effect's permissions go straight to the requester,
                                // and no snackbar follows.
                                val permissionsArray = effect.permissions.toTypedArray()
                                (originalImageUrl as PermissionRequester).request(permissionsArray)
                                return
                            }
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // This is reached only by the error, default, moderation and share branches.
                snackbars.showSnackbar(message)
            }
        }
    }

    /**
     * Keeps only the WorkInfo entries whose tag set contains exactly "uuid:" plus the file uuid.
     * For example, fileUuid "abc" matches the tag "uuid:abc" but not "uuid:abcd". Each match gets
     * its own WorkInfoHandler over the stored scope and is passed to the observer with the media
     * URL and log prefix. An empty list or no matches does nothing.
     */
    suspend fun filterWorkInfosByUuid(workInfos: List<WorkInfo>) {
        val fileUuid = originalImageUrl as String
        val tag1 = "uuid:$fileUuid"
        val filtered = workInfos.filter { tag1 in it.tags }
        filtered.forEach { workInfo ->
            val handler = WorkInfoHandler(session as CoroutineScope)
            (reference as VideoGenerationWorkObserver).handleWorkInfo(
                workInfo = workInfo,
                fileUuid = fileUuid,
                mediaUrl = editPrompt as String,
                logPrefix = assetId as String,
                workInfoHandler = handler
            )
        }
    }
}
