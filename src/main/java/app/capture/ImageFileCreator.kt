package app.capture

import android.content.Context
import android.net.Uri
import app.files.PublicFiles
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

// Creates an empty JPEG file in the app's external "public" directory and returns a shareable Uri for it.
class ImageFileCreator(
    val context: Context,
) : suspend (CoroutineScope) -> Uri {
    override suspend fun invoke(scope: CoroutineScope): Uri {
        // Second-resolution timestamp; files created in the same second still differ because
        // createTempFile appends a unique suffix.
        val timestamp =
            LocalDateTime.now().format(
                DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss",
                    Locale.getDefault()
                )
            )
        // May be null when external storage is unavailable, in which case createTempFile falls
        // back to the default temp directory.
        val externalFilesDir = context.getExternalFilesDir("public")
        val file = File.createTempFile("JPEG_${timestamp}_", ".jpg", externalFilesDir)
        return PublicFiles.getShareUri(context, file)
    }
}
