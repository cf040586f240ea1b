/*
 * Provides a cache subfolder named public and builds FileProvider content URIs for sharing files.
 */
package app.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object PublicFiles {

  fun getPublicCacheDir(context: Context): File {
    val cacheDir = context.cacheDir
    val publicCacheDir = File(cacheDir, "public")
    if (!publicCacheDir.exists()) publicCacheDir.mkdir()
    return publicCacheDir
  }

  fun getShareUri(context: Context, file: File): Uri {
    // Authority must match a FileProvider declared for this package; otherwise getUriForFile
    // throws.
    val authority = "${context.packageName}.externalfileprovider"
    return FileProvider.getUriForFile(context, authority, file)
  }
}
