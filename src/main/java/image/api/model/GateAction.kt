package image.api.model

import app.models.MediaContentImage

/** What the user does in the feed's camera-roll gate (CameraRollGateCollector handles each). */
sealed interface GateAction

/** Continue in the gate: the permission is read, and the custom dialog shown when it is not granted. */
data object CameraRollContinueEvent : GateAction

/** A photo of the gate's strip was picked. */
data class PhotoAssetSelectedEvent(val photo: MediaContentImage) : GateAction

/** Logged as the continue press; hands over to the photo-library permission request (ContinueEffect). */
data object ActionCancelEvent : GateAction

/** The permission was asked for again: reload the photos. */
data object RequestPermissionEvent : GateAction

/** The custom permission dialog was declined. */
data object CameraRollDeniedEvent : GateAction
