/*
 * Routes values into PermissionRepository, with mode choosing the handling. Mode 0 takes a Boolean
 * grant, mode 1 takes a list of latest photos, and any other mode rechecks the permission itself,
 * ignoring the value.
 */
package app.feed2

import app.flow2.MediaStoreRepository
import app.models.MediaContentImage as PhotoThumbnail
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PermissionCollector(
    private val repository: PermissionRepository,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val hasPermission = value as Boolean
                val mediaStore = repository.mediaStore
                if (hasPermission) {
                    // Start observing the media store only once
                    if (!mediaStore.registered.getAndSet(true)) {
                        // The thumbnail load runs in the media store's own scope, so this emit
                        // does not wait for it. Passing true makes the observer also watch
                        // descendant URIs.
                        mediaStore.scope.launch { mediaStore.updateThumbnails() }
                        mediaStore.context.contentResolver.registerContentObserver(
                            MediaStoreRepository.contentUri,
                            true,
                            mediaStore.contentObserver
                        )
                    }
                } else {
                    mediaStore.unregisterObserver()
                }
                Unit
            }

            1 -> {
                repository._state.update { it.copy(latestPhotos = value as List<PhotoThumbnail>) }
                Unit
            }

            else -> {
                // The emitted value is ignored and the flag comes from a fresh hasPermission call,
                // because PermissionObserveCoroutine sends Unit here.
                repository._state.update { setVal ->
                    setVal.copy(
                        permissionState = setVal.permissionState.copy(
                            galleryPermission = repository.hasPermission()
                        )
                    )
                }
                Unit
            }
        }
    }
}
