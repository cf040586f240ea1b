package image.api.model

import model.MediaAction

/** An action the user can take on an image or its video. */
sealed interface AnimateAction : MediaAction
