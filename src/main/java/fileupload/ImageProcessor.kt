/*
 * Turns an image URI into JPEG bytes that fit the upload limits, and runs uploads through
 * FileUploadLauncher on the IO context. The limits come from one lazily started Deferred, so the
 * first processImage call starts the fetch and later calls reuse it. processImage reads the
 * content three times: once for bounds, once for a subsampled decode and once for EXIF
 * orientation. It then scales, rotates and compresses the image, and frees the intermediate
 * bitmaps.
 */
package fileupload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.result.Result
import melbedor.UploadedFileSourceType
import logging.Logger
import pellevo.FileMetadata
import upload.UploadLimits

class ImageProcessor(
    val context: Context,
    val grokGrpcService: ClientRegistry,
    val authInitialisationUseCase: AnonCredentialsGenerator,
    val featureConfigRepository: FeatureConfigRepositoryImpl,
    val grokAnalytics: Analytics,
    coroutineScope: CoroutineScope,
    private val ioContext: CoroutineContext
) {
    data class ImageProcessingSettings(val maxDimension: Int, val quality: Int)

    val pendingUploads = mutableMapOf<String, FileMetadata>()
    val completedUploads = mutableMapOf<String, String>()

    /**
     * Starts only on its first await. RepositoryCollector runs once in the given scope, and every
     * later await returns the same UploadLimits or rethrows the same failure.
     */
    val settingsDeferred: Deferred<UploadLimits> = coroutineScope.async(start = CoroutineStart.LAZY) {
        RepositoryCollector(this@ImageProcessor)()
    }

    /** Uploads the file at [uri] (see FileUploadCoroutine) on the IO context: its metadata, or the failure. */
    suspend fun uploadFile(sourceType: UploadedFileSourceType, uri: String, skipCache: Boolean): Result<FileMetadata> =
        withContext(ioContext) { FileUploadLauncher(this@ImageProcessor, uri, skipCache, sourceType)() }

    suspend fun processImage(uri: Uri): ByteArray {
        Logger.d { "FileUploadRepo - Starting image processing for URI: $uri" }
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // Bounds-only pass: with inJustDecodeBounds set, decodeStream allocates no pixels and only
        // fills outWidth and outHeight.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }

        val settings = settingsDeferred.await()
        val maxDimension = settings.maxDimension
        
        // Doubles the sample size while half the longer side, divided by it, still reaches
        // maxDimension. Example: 4000x3000 with maxDimension 1024 gives halfWidth 2000; 2000/1 >=
        // 1024 makes it 2, then 2000/2 = 1000 stops, decoding about 2000x1500.
        var inSampleSize = 1
        if (max(options.outWidth, options.outHeight) > maxDimension) {
            val halfWidth = max(options.outWidth, options.outHeight) / 2
            while ((halfWidth / inSampleSize) >= maxDimension) {
                inSampleSize *= 2
            }
        }

        options.apply {
            inJustDecodeBounds = false
            this.inSampleSize = inSampleSize
        }

        // A missing stream or a failed decode both end in IllegalStateException.
        val sampledBitmap = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        } ?: throw IllegalStateException("Failed to load image")

        // The longer side becomes exactly maxDimension and the other keeps the aspect ratio.
        // Continuing the example, 2000x1500 has ratio 1.333, giving 1024x768; a portrait 1500x2000
        // takes the else branch and gets 768x1024.
        val resizedBitmap = if (sampledBitmap.width > maxDimension || sampledBitmap.height > maxDimension) {
            val ratio = sampledBitmap.width.toFloat() / sampledBitmap.height.toFloat()
            val (targetWidth, targetHeight) = if (sampledBitmap.width > sampledBitmap.height) {
                maxDimension to (maxDimension / ratio).toInt()
            } else {
                (maxDimension * ratio).toInt() to maxDimension
            }
            Bitmap.createScaledBitmap(sampledBitmap, targetWidth, targetHeight, true)
        } else {
            sampledBitmap
        }

        val rotatedBitmap = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val exif = ExifInterface(inputStream)
            // EXIF values 6, 3 and 8 map to turns of 90, 180 and 270 degrees. 1, the default when
            // the tag is absent, and every other value leave the bitmap unrotated.
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                6 -> 90f
                3 -> 180f
                8 -> 270f
                else -> null
            }?.let { rotation ->
                val matrix = Matrix().apply { postRotate(rotation) }
                // Rotating after scaling only swaps width and height, so the maxDimension bound
                // still holds.
                Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.width, resizedBitmap.height, matrix, true)
            }
        } ?: resizedBitmap

        val outputStream = ByteArrayOutputStream()
        // This second await returns at once, because the Deferred already completed above.
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, settingsDeferred.await().quality, outputStream)
            
        // Clean up bitmaps only if they are different instances
        if (resizedBitmap != rotatedBitmap) {
            resizedBitmap.recycle()
        }
        if (sampledBitmap != resizedBitmap) {
            sampledBitmap.recycle()
        }
        // When neither scaling nor rotation made a new bitmap, all three values are the same
        // object, freed once here after compression.
        rotatedBitmap.recycle()

        return outputStream.toByteArray().also {
            Logger.d { "FileUploadRepo - Image processing completed for URI: $uri, size: ${it.size} bytes" }
        }
    }

}
