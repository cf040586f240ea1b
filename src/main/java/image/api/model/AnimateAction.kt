package image.api.model

/** An action the user can take on an image or its video. */
sealed interface AnimateAction
