/*
 * Lists the fixed actions on an image or video as objects of AnimateAction.
 */
package image.api.model

/** Save the image or video to the device. */
data object SaveAction : AnimateAction

/** Share the image or video. */
data object ShareAction : AnimateAction

/** Upscale the video to HD. */
data object UpscaleAction : AnimateAction

/**
 * Liking and unliking are separate actions, not one toggle.
 */
data object LikeAction : AnimateAction

data object UnlikeAction : AnimateAction

/** Open the item's action sheet. */
data object MoreOptionsAction : AnimateAction
