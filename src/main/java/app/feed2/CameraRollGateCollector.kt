/*
 * Turns one camera-roll gate action into analytics events, repository state changes or emitted
 * effects. A collector is built per action and runs through collect, which does nothing unless the
 * repository's started flag is set. All work goes through the repository's analytics, state flow,
 * event flow and media store, reached via a scope receiver, so the class holds no state beyond the
 * action.
 */
package app.feed2

import app.analytics.AnalyticsEvent
import image.api.model.ActionCancelEvent
import image.api.model.CameraRollContinueEvent
import image.api.model.CameraRollDeniedEvent
import image.api.model.CameraRollPermission
import image.api.model.ContinueEffect
import image.api.model.GateAction
import image.api.model.PhotoAssetEvent
import image.api.model.PhotoAssetSelectedEvent
import image.api.model.RequestPermissionEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permission.PhotoLibraryPermission

internal class CameraRollGateCollector(
  private val repository: PermissionRepository,
  private val action: GateAction,
) {

  suspend fun collect() {
    // Actions that arrive before the repository is started are dropped, not deferred.
    if (!repository.started.get()) return

    with(repository) {
      when (action) {
        CameraRollContinueEvent -> {
          // This single read is the value both logged and used below to decide whether the dialog
          // shows.
          val permission = hasPermission()
          // The status mapping covers all three CameraRollPermission values without an else, so a
          // new value will not compile until it gets a string; for example, LIMITED is logged as
          // "limited".
          analytics.track(
            AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_RESULT,
            mapOf(
              "status" to
                when (permission) {
                  CameraRollPermission.DENIED -> "denied"
                  CameraRollPermission.AUTHORIZED -> "authorized"
                  CameraRollPermission.LIMITED -> "limited"
                },
            ),
          )
          // This update and the dialog update below are separate, so a state collector can see the
          // new galleryPermission before showCustomDialog turns true.
          _state.update {
            it.copy(
              permissionState = it.permissionState.copy(
                galleryPermission = hasPermission(),
              ),
            )
          }

          // now set show custom dialog
          if (!permission.granted)
            _state.update {
              it.copy(permissionState = it.permissionState.copy(showCustomDialog = true))
            }
        }
        is PhotoAssetSelectedEvent -> {
          analytics.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_PHOTO_ASSET_PRESSED)
          // The selected photo is forwarded unchanged inside a PhotoAssetEvent.Changed.
          flow.emit(PhotoAssetEvent.Changed(action.photo))
        }
        ActionCancelEvent -> {
          analytics.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_PRESSED)
          // The effect carries the PhotoLibraryPermission object, so downstream code can act on
          // that permission.
          flow.emit(ContinueEffect(PhotoLibraryPermission))
        }
        RequestPermissionEvent -> {
          // The reload runs in the media store's own scope, so collect returns without waiting for
          // it, and its outcome is not observed here.
          mediaStore.scope.launch {
            mediaStore.reload()
          }
        }
        // Dismissing only clears the dialog flag, and galleryPermission keeps its last value.
        CameraRollDeniedEvent -> _state.update {
          it.copy(permissionState = it.permissionState.copy(showCustomDialog = false))
        }
      }
    }
  }
}
