/*
 * Gives a random .tmp path in cache/tmp, creating only the folder.
 */
package app.video.download

import android.content.Context
import java.io.File
import java.util.UUID

fun createTempFile(context: Context): File =
    File(File(context.getCacheDir(), "tmp").apply(File::mkdirs), "${UUID.randomUUID()}.tmp")
