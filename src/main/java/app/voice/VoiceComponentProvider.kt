package app.voice

import app.account.AccountSessionStore
import app.analytics.Analytics
import android.content.Context
import camera.CameraController
import conversation.ActiveConversationState
import dispatch.DispatcherFactory
import jsonsetup.JsonFactory
import kotlinx.coroutines.CoroutineScope
import app.voice2.PingManager
import app.voice2.VideoTrackManager
import app.permission.PermissionBase
import app.voice.token.VoiceRepository
import voiceservice.VoiceServiceManager

/**
 * Holds providers rather than instances, so each get() builds a fresh component from current
 * dependency values.
 */
class GrokVoiceComponentImpl_Factory(
    val context: ne.b_2<Context>,
    val coroutineScope: ne.b_2<CoroutineScope>,
    val grokAnalytics: of.a_2<Analytics>,
    val grokVoiceRepo: of.a_2<VoiceRepository>,
    val grpcOkHttpClient: of.a_2<Jg.b0_2>,
    val activeConversationState: of.a_2<ActiveConversationState>,
    val credentialsRepository: of.a_2<AccountSessionStore>,
    val grokVoiceServiceManager: of.a_2<VoiceServiceManager>,
    val grokCameraController: of.a_2<CameraController>,
    val videoTrackManager: of.a_2<VideoTrackManager>,
    val loggingHelper: of.a_2<PingManager>,
    val permissionChecker: of.a_2<PermissionBase>
) : ne.c_2<GrokVoiceComponentImpl> {

    /**
     * Argument order must match the GrokVoiceComponentImpl constructor; the dispatcher factory and
     * JSON instance come from shared singletons instead of providers.
     */
    override fun get(): GrokVoiceComponentImpl =
        GrokVoiceComponentImpl(
            context.get(),
            coroutineScope.get(),
            DispatcherFactory.instance.get(),
            grokAnalytics.get(),
            grokVoiceRepo.get(),
            grpcOkHttpClient.get(),
            activeConversationState.get(),
            credentialsRepository.get(),
            grokVoiceServiceManager.get(),
            grokCameraController.get(),
            videoTrackManager.get(),
            loggingHelper.get(),
            JsonFactory.instance.get(),
            permissionChecker.get()
        )
}
