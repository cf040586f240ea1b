package app.feed2

import app.permission.AppLifecycle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

class PermissionObserveCoroutine(
    private val repository: PermissionRepository
) {
    suspend operator fun invoke() {
        // Stores the current permission before listening, so the state is right before any change
        // arrives.
        repository._state.update { current ->
            current.copy(
                permissionState = current.permissionState.copy(
                    galleryPermission = repository.hasPermission()
                )
            )
        }
        // Each return to the foreground (the user may have changed the permission in Settings)
        // reaches the recheck collector as Unit.
        repository.lifecycle.permissionChanges.filter { it == AppLifecycle.Event.ON_ENTER_FOREGROUND }
            .collect { PermissionCollector(repository, 2).emit(Unit) }
    }
}
