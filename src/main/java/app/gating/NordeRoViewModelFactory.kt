/*
 * Builds NordeRoViewModel instances for Dagger. On each call, get pulls a value from each of the
 * three providers and passes them to newInstance. newInstance can also be called directly when the
 * dependencies are already available. Each get call creates a new view model, and nothing is
 * cached here.
 */
package app.gating

import app.nordero.AgeGateManager
import app.permission.PermissionChecker
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class NordeRoViewModelFactory(
    val ageGateManager: Provider<AgeGateManager>,
    val permissionChecker: Provider<PermissionChecker>,
    val coroutineScope: Provider<CoroutineScope>,
) : Factory<NordeRoViewModel> {
    override fun get(): NordeRoViewModel {
        return newInstance(
            ageGateManager.get(),
            permissionChecker.get(),
            coroutineScope.get(),
        )
    }

    companion object {
        fun newInstance(
            ageGateManager: AgeGateManager,
            permissionChecker: PermissionChecker,
            coroutineScope: CoroutineScope,
        ): NordeRoViewModel {
            return NordeRoViewModel(
                ageGateManager,
                permissionChecker,
                coroutineScope,
            )
        }
    }
}
