package app.voice

import app.di.ContextProvider
import app.di.CoroutineContextHolder
import app.di.Provider
import app.permission.PermissionRequester

/**
 * Bundles the providers the voice controller needs. Each Provider is resolved by its consumer, not
 * at construction.
 */
class VoiceControllerDependencies(
    val mainContext: CoroutineContextHolder,
    val permissionRequester: ContextProvider<PermissionRequester>,
    val voiceController: Provider<GrokVoiceController>,
    val nordeRoRepository: Provider<NordeRoRepository>,
    val credentialsRepository: Provider<CredentialsRepository>,
) {
    companion object
}
