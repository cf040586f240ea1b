/*
 * Groups the coroutine context with providers for the permission requester, voice controller, age
 * gate manager and account session store. Each dependency behind a Provider is obtained only when
 * its get is called.
 */
package app.voice

import app.account.AccountSessionStore
import app.nordero.AgeGateManager
import app.permission.PermissionBase
import app.providers.CoroutineContextHolder
import javax.inject.Provider

class VoiceControllerDependencies(
    val mainContext: CoroutineContextHolder,
    val permissionRequester: Provider<out PermissionBase>,
    val voiceController: Provider<out GrokVoiceController>,
    val nordeRoRepository: Provider<AgeGateManager>,
    val credentialsRepository: Provider<AccountSessionStore>,
) {
    companion object
}
