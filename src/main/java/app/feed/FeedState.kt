/*
 * Holds the feed's UI state as one immutable value. From that state it derives the age flag, the
 * prompt area's FeedMode and the media to display. The derived values are initializers in the
 * class body, so every construction, copy() included, recomputes them from the constructor values.
 * They take no part in equals, hashCode or copy parameters. The FeedMode resolution checks the
 * video prompt flag first, then single-media mode, then whether a prompt group is being edited.
 */
package app.feed

import app.age.AgeStatus
import image.api.model.DisplayMode
import image.api.model.FeedGroupId
import image.api.model.FeedbackSheetState
import image.api.model.GlobalInProgressVideoGenerationState
import image.api.model.ImageEditState
import image.api.model.FeedGroupsUiState
import image.api.model.ImagineFeatureConfig
import image.api.model.ImagineTemplate
import image.api.model.LocalImageStatusCompleted
import image.api.model.MainMedia
import image.api.model.PhotoPickerState
import image.api.model.State
import app.media.post.isImageDisplayable
import kotlinx.serialization.Transient

data class FeedState(
    val imageFeedState: FeedGroupsUiState = FeedGroupsUiState(),
    val mainMedia: MainMedia? = null,
    val latestLikedImageUrls: List<String> = emptyList(),
    val config: ImagineFeatureConfig = ImagineFeatureConfig(),
    val displaySingleMedia: Boolean = false,
    val showCloseAll: Boolean = false,
    val isSuperGrokBannerVisible: Boolean = false,
    val actionRequirementState: State = State(null),
    val isInCaldaZaPromptMode: Boolean = false,
    val localGalleryState: PhotoPickerState = PhotoPickerState(),
    val editingPromptFeedGroupId: FeedGroupId? = null,
    val imageEditState: ImageEditState? = null,
    val templates: List<ImagineTemplate> = emptyList(),
    val ageVerificationStatus: AgeStatus = AgeStatus.NOT_VERIFIED,
    @Transient val isMainMediaShareLoading: Boolean = false,
    @Transient val inProgressVideoGens: GlobalInProgressVideoGenerationState = GlobalInProgressVideoGenerationState(),
    @Transient val feedbackSheetState: FeedbackSheetState? = null,
    @Transient val shouldShowImageUploadTooltip: Boolean = false,
    @Transient val promptTextToPopulate: String? = null,
) {
    /**
     * Only UNDER_AGE counts here, so the default NOT_VERIFIED gives false.
     */
    val isUnderAge: Boolean = ageVerificationStatus == AgeStatus.UNDER_AGE

    /**
     * Branches are tried in order. For example, isInCaldaZaPromptMode=true together with
     * displaySingleMedia=true still yields VideoGeneration(isVideoMode = true).
     */
    val feedMode: FeedMode =
        when {
            isInCaldaZaPromptMode -> FeedMode.VideoGeneration(isVideoMode = true)
            displaySingleMedia -> {
                // In single-media mode, a main media with a completed local image status resolves
                // to PromptEntry, because displaySingleMedia is already true at this point.
                if (mainMedia?.localImageStatus is LocalImageStatusCompleted) {
                    if (displaySingleMedia || editingPromptFeedGroupId != null) {
                        FeedMode.PromptEntry
                    } else {
                        FeedMode.Collapsed
                    }
                } else {
                    // Edit mode needs every one of these: editing enabled in config, a prompt
                    // image that is present and displayable, and media that resolves to IMAGE
                    // display. A null mainMedia fails the second check.
                    if (config.isEditEnabled &&
                        mainMedia?.imageWithPrompt != null &&
                        mainMedia.imageWithPrompt.isImageDisplayable &&
                        mainMedia.resolveDisplayMode() == DisplayMode.IMAGE
                    ) {
                        // For example, with edit enabled, a displayable image, IMAGE mode and
                        // imageEditState=null, the result is ImageEdit(isSendEnabled = true).
                        FeedMode.ImageEdit(
                            isSendEnabled = imageEditState?.isSendEditPromptEnabled ?: true,
                        )
                    } else {
                        // If any edit condition fails, a null mainMedia included, the mode falls
                        // back to video generation with isVideoMode = false.
                        FeedMode.VideoGeneration(isVideoMode = false)
                    }
                }
            }

            else -> {
                // Here displaySingleMedia is false, so only a non-null editingPromptFeedGroupId
                // selects PromptEntry.
                if (displaySingleMedia || editingPromptFeedGroupId != null) {
                    FeedMode.PromptEntry
                } else {
                    FeedMode.Collapsed
                }
            }
        }

    /**
     * Outside single-media mode this is null, even when mainMedia is set.
     */
    val displayedMedia: MainMedia? =
        when {
            displaySingleMedia -> mainMedia
            else -> null
        }

    override fun toString(): String =
        "State(imageFeedState=$imageFeedState, mainMedia=$mainMedia, " +
            "latestLikedImageUrls=$latestLikedImageUrls, config=$config, " +
            "displaySingleMedia=$displaySingleMedia, showCloseAll=$showCloseAll, " +
            "isSuperGrokBannerVisible=$isSuperGrokBannerVisible, actionRequirementState=$actionRequirementState, " +
            "isInCaldaZaPromptMode=$isInCaldaZaPromptMode, localGalleryState=$localGalleryState, " +
            "editingPromptFeedGroupId=$editingPromptFeedGroupId, imageEditState=$imageEditState, " +
            "templates=$templates, ageVerificationStatus=$ageVerificationStatus, " +
            "isMainMediaShareLoading=$isMainMediaShareLoading, inProgressVideoGens=$inProgressVideoGens, " +
            "feedbackSheetState=$feedbackSheetState, shouldShowImageUploadTooltip=$shouldShowImageUploadTooltip, " +
            "promptTextToPopulate=$promptTextToPopulate)"
}
