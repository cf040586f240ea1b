/*
 * Turns a decoded result's drawable into a bitmap, runs it through each transformation in list
 * order, and wraps the final bitmap in a new BitmapDrawable result. Invoking it with a coroutine
 * scope checks for cancellation after every step. The sampled flag, data source and disk cache key
 * pass through unchanged.
 */
package image.pipeline

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.ui.helpers.UiHelpers
import bitmaps.SUPPORTED_BITMAP_CONFIGS
import events.EventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import request.ImageRequest
import request.ImageSpec
import transform.Transformation

internal class ApplyTransformationsContinuation(private val pipeline: ImageRequestExecutor, private val input: ContentContext, private val requestOptions: ImageSpec, private val transformations: List<Transformation>, private val eventListener: EventListener, private val request: ImageRequest) {
    suspend operator fun invoke(scope: CoroutineScope): ContentContext {
        val drawable = input.drawable
        // Non-bitmap drawables are always rasterized using the request's config, size, scale and
        // inexact-size flag. A bitmap drawable keeps its own bitmap unless its config is outside
        // SUPPORTED_BITMAP_CONFIGS, with a null config counted as ARGB_8888.
        var bitmap = when (drawable) {
            is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                // Bitmaps in an unsupported config are redrawn before transforming.
                if ((bitmap.config ?: Bitmap.Config.ARGB_8888) !in SUPPORTED_BITMAP_CONFIGS) UiHelpers.drawableToBitmap(drawable, requestOptions.config, requestOptions.size, requestOptions.scale, requestOptions.allowInexactSize) else bitmap
            }
            else -> UiHelpers.drawableToBitmap(drawable, requestOptions.config, requestOptions.size, requestOptions.scale, requestOptions.allowInexactSize)
        }
        for (index in 0 until transformations.size) {
            val transformation = transformations[index]
            // Each transformation receives the previous one's output, so with two transformations
            // the second sees the first's result.
            bitmap = transformation.transform(bitmap, requestOptions.size)
            // Throws CancellationException once the scope is cancelled, so no further
            // transformations run.
            scope.ensureActive()
        }
        return ContentContext(BitmapDrawable(request.context.resources, bitmap), input.isSampled, input.dataSource, input.diskCacheKey)
    }
}
