/*
 * Dagger factory that builds a DefaultGrokVoiceController. Each call to get resolves every
 * injected Provider and fills two more arguments from static holders,
 * SingletonProviders.SECOND_PROVIDER and DefaultProvider.instance. All arguments are passed by
 * position, so their order must match the controller's constructor parameters exactly. Each call
 * builds a new controller; whether its dependencies are shared depends on what the providers
 * return.
 */
package app.voice

import app.account.AccountSessionStore
import app.analytics.Analytics
import android.content.Context
import app.camera.CameraApi
import app.permission.PermissionChecker
import app.provider2.DefaultProvider
import app.providers.SingletonProviders
import chat.ActiveConversationState
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import app.voice2.PingManager
import app.voice2.VideoTrackManager
import app.voice.token.VoiceRepository
import okhttp3.OkHttpClient
import voiceservice.VoiceServiceManager

/**
 * grokCameraController is declared as Provider<out CameraApi>, so a provider of any CameraApi
 * subtype can be injected.
 */
internal class VoiceComponentProvider(
    val context: Provider<Context>,
    val coroutineScope: Provider<CoroutineScope>,
    val grokAnalytics: Provider<Analytics>,
    val grokVoiceRepo: Provider<VoiceRepository>,
    val grpcOkHttpClient: Provider<OkHttpClient>,
    val activeConversationState: Provider<ActiveConversationState>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val grokVoiceServiceManager: Provider<VoiceServiceManager>,
    val grokCameraController: Provider<out CameraApi>,
    val videoTrackManager: Provider<VideoTrackManager>,
    val loggingHelper: Provider<PingManager>,
    val permissionChecker: Provider<PermissionChecker>
) : Factory<DefaultGrokVoiceController> {

    /**
     * The third and thirteenth arguments come from static holders, not from this factory's fields,
     * so changing those slots means editing this call as well as the injected providers.
     */
    override fun get(): DefaultGrokVoiceController =
        DefaultGrokVoiceController(
            context.get(),
            coroutineScope.get(),
            SingletonProviders.SECOND_PROVIDER.get(),
            grokAnalytics.get(),
            grokVoiceRepo.get(),
            grpcOkHttpClient.get(),
            activeConversationState.get(),
            credentialsRepository.get(),
            grokVoiceServiceManager.get(),
            grokCameraController.get(),
            videoTrackManager.get(),
            loggingHelper.get(),
            DefaultProvider.instance.get(),
            permissionChecker.get()
        )
}
