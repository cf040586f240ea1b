/*
 * Reads the upload limits (a max size, a quality and a max size in MB) from the active
 * feature-config source: source 0 reads three int flags, and source 1 reads keys of one config
 * object.
 */
package app.util

import app.analytics.ClientHandle
import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.IntFlag
import upload.UploadLimits

suspend fun fetchUploadLimits(configKeys: FeatureConfigRepositoryImpl): UploadLimits =
  when (configKeys.getConfigSource().ordinal) {
    0 -> {
      val maxSize =
        configKeys.getIntParameter(1500, IntFlag.FILE_UPLOAD_MAX_SIZE, ClientHandle.FILE_UPLOAD)
      val quality =
        configKeys.getIntParameter(75, IntFlag.FILE_UPLOAD_QUALITY, ClientHandle.FILE_UPLOAD)
      val maxSizeMb =
        configKeys.getIntParameter(20, IntFlag.FILE_UPLOAD_MAX_SIZE_MB, ClientHandle.FILE_UPLOAD)
      UploadLimits(maxSize, quality, maxSizeMb)
    }
    // The second argument of each getInt matches the number the flag branch passes first: 1500, 75
    // and 20.
    1 -> {
      val config = configKeys.getConfig(ConfigKey.ANDROID_FILE_UPLOAD)
      UploadLimits(
        config.getInt("max_size", 1500),
        config.getInt("quality", 75),
        config.getInt("max_size_mb", 20)
      )
    }
    else -> throw NoWhenBranchMatchedException()
  }
