package app.feed2

import app.flow.MappingFlow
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
                    permission = repository.hasPermission()
                )
            )
        }
        // Permission changes pass through two mapping layers before reaching the recheck
        // collector.
        repository.dependencies.permissionChanges.collect(MappingFlow(MappingFlow(PermissionCollector(repository, 2), 5), 4))
    }
}
