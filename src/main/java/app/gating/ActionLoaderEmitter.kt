/*
 * Emits a RequestPermissions event wrapping the given PermissionsRequest onto the owner's events
 * flow when invoked.
 */
package app.gating

import image.api.model.PermissionsRequest
import image.api.model.RequestPermissions

class ActionLoaderEmitter(private val action: PermissionsRequest, private val owner: NordeRoViewModel) {

    suspend operator fun invoke() {
        owner.events.emit(RequestPermissions(action))
    }
}
