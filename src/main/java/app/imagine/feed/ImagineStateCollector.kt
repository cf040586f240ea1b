/*
 * Routes values from the feed component's flows into its state and one-shot events. Each collector
 * is fixed to one kind when built, and emit switches on that kind and casts the value to the
 * matching type. It then copies the value into stateFlow through update, sends an effect on
 * eventFlow, or calls back into the component or its editor store. A value of the wrong type for
 * its kind fails the cast with a ClassCastException.
 */
package app.imagine.feed

import app.age.AgeStatus
import app.dialog.isShowing
import app.feed.EnterEmailData
import app.feed.FeedbackOkEffect
import app.feed.FeedbackSheetEffect
import app.feed.ImageRemovedEffect
import app.feed.LocalGalleryEffectAction
import app.feed.PermissionActionEffect
import app.feed.RequestPermissionEffect
import app.gating.ShowFeedbackSheet
import app.imageedit.ImageEditRemoval
import app.media.post.InFeedGallerySource
import com.arkivanov.essenty.lifecycle.Lifecycle
import app.feed.ActionRequirementFulfillmentAction
import app.gating.ActionRequirementFulfillmentEffect
import image.api.model.GalleryState
import image.api.model.ImageEditState
import image.api.model.LikedImage
import image.api.model.MainMedia
import image.api.model.PermissionAction
import image.api.model.PhotoAssetEvent
import image.api.model.PhotoPickerState
import image.api.model.RequestPermission
import image.api.model.ReviewSettings
import image.api.model.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collects one of the component's flows; [kind] selects which flow's values are handled. */
class ImagineStateCollector(
    private val viewModel: ImageFeedComponent,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as State
                viewModel.stateFlow.update { current -> current.copy(state = state) }
            }

            1 -> {
                val ageStatus = value as AgeStatus
                viewModel.stateFlow.update { current -> current.copy(ageStatus = ageStatus) }
            }

            2 -> {
                // True attaches the editor store to the photo picker and false detaches it, so the
                // attachment follows the latest boolean received.
                if (value as Boolean) {
                    viewModel.editorStore.attachToPhotoPicker()
                } else {
                    viewModel.editorStore.detachFromPhotoPicker()
                }
            }

            3 -> {
                val imageEditState = value as ImageEditState
                viewModel.stateFlow.update { current -> current.copy(imageEditState = imageEditState) }
            }

            4 -> {
                val imageFeedState = value as ReviewSettings
                viewModel.stateFlow.update { current -> current.copy(imageFeedState = imageFeedState) }
            }

            5 -> {
                val action = value as ActionRequirementFulfillmentAction
                // A rate-limit effect while no dialog is showing only switches isLoading on and
                // emits nothing; any other effect, or a rate limit while a dialog is up, goes out
                // as a LocalGalleryEffectAction.
                if (action.effect == ActionRequirementFulfillmentEffect.RATE_LIMIT_EXCEEDED &&
                    !isShowing(viewModel.dialogController)
                ) {
                    viewModel.stateFlow.update { current -> current.copy(isLoading = true) }
                } else {
                    viewModel.eventFlow.emit(LocalGalleryEffectAction(action.effect))
                }
            }

            6 -> {
                val isProcessing = value as Boolean
                viewModel.stateFlow.update { current -> current.copy(isProcessing = isProcessing) }
            }

            7 -> {
                val photoPickerState = value as PhotoPickerState
                viewModel.stateFlow.update { current -> current.copy(photoPickerState = photoPickerState) }
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val likedImages = value as List<LikedImage>
                // Keeps at most the first three URLs in list order: five liked images give three
                // URLs, two give two, and an empty list sets the field to an empty list.
                viewModel.stateFlow.update { current ->
                    current.copy(latestLikedImageUrls = likedImages.take(3).map { item -> item.imageUrl })
                }
            }

            9 -> {
                // A changed asset is fed back through handleAction as EnterEmailData tagged with
                // the in-feed gallery source; a permission action becomes a
                // PermissionActionEffect.
                when (val event = value as PhotoAssetEvent) {
                    is PhotoAssetEvent.Changed -> viewModel.handleAction(EnterEmailData(event.asset, InFeedGallerySource))
                    is PermissionAction -> viewModel.eventFlow.emit(PermissionActionEffect(event))
                }
            }

            10 -> {
                val galleryState = value as GalleryState
                viewModel.stateFlow.update { current -> current.copy(galleryState = galleryState) }
            }

            11 -> {
                val mainMedia = value as MainMedia
                viewModel.stateFlow.update { current -> current.copy(mainMedia = mainMedia) }
            }

            12 -> {
                // The cast only checks the type; the removal's contents are not read, and
                // ImageRemovedEffect is emitted once for each value.
                value as ImageEditRemoval
                viewModel.eventFlow.emit(ImageRemovedEffect)
            }

            13 -> {
                when (val event = value as ShowFeedbackSheet) {
                    is ShowFeedbackSheet.Ok -> viewModel.eventFlow.emit(FeedbackOkEffect)
                    is ShowFeedbackSheet.Sheet -> {
                        // A sheet that arrives while the lifecycle is not RESUMED is dropped
                        // rather than queued, so the recurrence field changes only while resumed.
                        if (viewModel.componentContext.lifecycle.state == Lifecycle.State.RESUMED) {
                            val sheet = event.recurrence
                            viewModel.stateFlow.update { current -> current.copy(specificDateRecurrence = sheet) }
                        }
                    }
                    is ShowFeedbackSheet.Dismiss -> {
                        // A dismissal leaves the recurrence field as it is and only turns
                        // isSuperGrokBannerVisible on.
                        viewModel.stateFlow.update { current -> current.copy(isSuperGrokBannerVisible = true) }
                    }
                    is ShowFeedbackSheet.Close -> viewModel.close()
                    is ShowFeedbackSheet.Open -> viewModel.eventFlow.emit(FeedbackSheetEffect(event.target))
                }
            }

            14 -> {
                // The list is stored as received, and the star-projected cast accepts a list of
                // any element type.
                val actionRequirementState = value as List<*>
                viewModel.stateFlow.update { current -> current.copy(actionRequirementState = actionRequirementState) }
            }

            else -> {
                // Every kind other than zero to fourteen, negative ones included, lands here and
                // is treated as a permission request.
                val request = value as RequestPermission
                viewModel.eventFlow.emit(RequestPermissionEffect(request.permission))
            }
        }
    }
}
