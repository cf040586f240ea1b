/*
 * Builds the imagine feature config from boolean gates and a remote list of video modes.
 * loadSettings reads its gates, then calls loadVideoPromptList, which puts a CustomCaldaZaMode
 * ahead of the modes that loadVideoModes parses from the config list.
 */
package app.feed2

import app.analytics.BooleanFlag
import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl
import app.media.post.CustomCaldaZaMode
import app.media.post.RemoteCaldaZaMode
import app.media.post.CaldaZaMode
import image.api.model.ImagineFeatureConfig
import image.api.model.NotificationsPermissionPromptSubtaskCompanion

class FeatureSettingsLoader(
    private val flags: FeatureConfigRepositoryImpl
) {
    suspend fun loadSettings(): ImagineFeatureConfig {
        var hasTemplates = false
        val hasAutoplay = flags.checkGate(BooleanFlag.ANDROID_IMAGINE_FEED_VIDEO_AUTOPLAY)
        // The templates gate is only checked when autoplay is on; otherwise hasTemplates stays
        // false.
        if (hasAutoplay) {
            hasTemplates = flags.checkGate(BooleanFlag.ANDROID_IMAGINE_TEMPLATES_ENABLED)
        }
        val hasVoiceMode = flags.checkGate(BooleanFlag.ANDROID_IMAGE_TAB_VOICE_MODE_ENABLED)
        val hasEdit = flags.checkGate(BooleanFlag.ANDROID_IMAGE_TAB_EDIT_ENABLED)
        val isEnabled = flags.checkGate(BooleanFlag.ANDROID_IMAGINE_GALLERY_IN_FEED_ENABLED)
        val loadedVideo = loadVideoPromptList()
        // The arguments are positional, so their order must match the ImagineFeatureConfig
        // constructor.
        return ImagineFeatureConfig(hasVoiceMode, hasEdit, loadedVideo, hasTemplates, isEnabled)
    }

    suspend fun loadVideoModes(): List<RemoteCaldaZaMode> {
        // Entries that are not maps, or that lack a string display_name or mode_name, are dropped.
        // A missing or non-boolean is_mature becomes false.
        return flags.getConfig(ConfigKey.ANDROID_MEDIA_GEN_VIDEO_CONFIG)
            .getList("media_gen_video_prompt_available_modes")
            .mapNotNull { entry ->
                val map = entry as? Map<*, *>
                if (map != null) {
                    val displayName = map["display_name"] as? String
                    val modeName = map["mode_name"] as? String
                    val matureFlag = map["is_mature"] as? Boolean
                    val isMature = matureFlag ?: false
                    if (displayName != null && modeName != null) {
                        RemoteCaldaZaMode(displayName, modeName, isMature)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
    }

    suspend fun loadVideoPromptList(): NotificationsPermissionPromptSubtaskCompanion {
        val out = buildList<CaldaZaMode> {
            // The custom mode always comes first, so the list is never empty even when the remote
            // config yields no modes.
            add(CustomCaldaZaMode())
            addAll(loadVideoModes())
        }
        return NotificationsPermissionPromptSubtaskCompanion(out)
    }
}
