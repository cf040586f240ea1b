/*
 * Computes one derived value of an ImageContentState on each invoke, chosen by caseIndex:
 * readiness and gainmap flags, a TileGrid built from the source and frame sizes, positioned
 * TileDescriptors, and TileLoadResults. No state of its own is kept; every call rereads the outer
 * object's observable values. Case 5 splits the frame into grids of tiles per sample scale. The
 * default case reads a TileGrid from sizeState and maps its tiles through contentTransformation
 * into TileDescriptors. Cases 6 and 7 compare the descriptors in retryState with the loaded
 * entries in themeState, and case 7 evaluates case 6 through a fresh instance.
 */
package app.imagebitmap

import android.os.Build
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.times
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.toSize
import app.flow.SampleScale
import app.flow.SampledTile
import app.flow.TileDescriptor
import app.flow.TileGrid
import app.flow.TileLoadResult
import app.sampling.forScale
import com.google.android.gms.internal.measurement.l2_2
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.collections.immutable.toImmutableList

/** Computes one of the derived values of [ImageContentState], selected by [caseIndex]. */
class TileComputeLambda(
    val outer: ImageContentState,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? = when (caseIndex) {
            0 ->         outer.retryState.value
            1 ->         {
                // Any loaded entry whose bitmap carries a gainmap makes the result true without
                // checking the base image.
                val ready = outer.themeState.value.any { (_, e) ->
                    e.hasGainmap
                }
                // Bitmap.hasGainmap exists only from API 34, so older devices report false for the
                // base image.
                ready || outer.host.currentImage().let { base ->
                    base != null && (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) base.asAndroidBitmap().hasGainmap() else false)
                }
            }
            // True when some item belongs to the base tile, or when every item has a source.
            2 ->         {
                outer.errorState.value && outer.items.isNotEmpty() && (
                    outer.items.any { item -> item.descriptor.current } ||
                        outer.items.all { item -> item.source != null }
                    )
            }
            // Unlike case 2, a base-tile item alone is not enough here; every item needs a
            // non-null source.
            3 ->         outer.isReady && outer.items.all { item -> item.source != null }
            4 ->         {
                // Both sizes must be non-null with positive width and height, so a 0×N source
                // gives false.
                val rawSize = outer.sourceState.value
                rawSize != null && rawSize.width > 0 && rawSize.height > 0 &&
                    outer.imageSize.let { rawFrame -> rawFrame != null && rawFrame.width > 0 && rawFrame.height > 0 }
            }
            // Builds the base tile and one grid of tiles for each smaller sample size.
            5 ->         if (outer.errorState.value) {
                // The non-null assertions assume errorState is only true once both sizes are
                // known; otherwise this throws.
                val rawSize = outer.sourceState.value!!
                val frameSize = outer.imageSize!!
                val enlarge = outer.visibilityState.value
                // When enlarge is set, the frame width is halved until it fits half the raw width,
                // e.g. frame 4000 and raw 1080 give 4000→2000→1000→500.
                val baseWidth = when {
                    !enlarge -> rawSize.width / 2
                    else -> {
                        var dimFloat = frameSize.width
                        while (dimFloat > rawSize.width / 2) {
                            dimFloat = dimFloat / 2
                        }
                        dimFloat
                    }
                }
                val baseHeight = when {
                    !enlarge -> rawSize.height / 2
                    else -> {
                        var dimFloat = frameSize.height
                        while (dimFloat > rawSize.height / 2) {
                            dimFloat = dimFloat / 2
                        }
                        dimFloat
                    }
                }
                // Throws IllegalStateException with this message when either raw dimension is
                // zero.
                check(min(abs(rawSize.width), abs(rawSize.height)) > 0f) {
                    "Can't calculate a sample size for $rawSize"
                }
                val sampleSize = SampleScale.forScale(
                    min(rawSize.width.toFloat() / frameSize.width, rawSize.height.toFloat() / frameSize.height)
                )
                val startGeometry = IntRect(IntOffset.Zero, frameSize)
                val baseSingle = SampledTile(sampleSize, startGeometry)
                // Halves the factor down to 1, e.g. 8 yields 8, 4, 2, 1. drop(1) removes the base
                // scale, so the map holds only the finer scales and is empty when the sample size
                // is 1.
                val scaleIndices = generateSequence(SampleScale(sampleSize)) { scale ->
                    if (scale.factor > 1) SampleScale(scale.factor / 2) else null
                }
        .drop(1)
        val baseTiles = scaleIndices.associateWith { scale ->
            val factorValue = scale.factor
            // Frame size scaled by factor over sample size, e.g. factor 2, sample 8, frame
            // 4000×3000 gives 1000×750.
            val scaledSize = (factorValue.toFloat() / sampleSize) * frameSize.toSize()
            // The upper bound is raised to the base size when needed, so it never falls below the
            // lower bound passed with it.
            val maxWidth = frameSize.width.coerceAtLeast(baseWidth)
            val maxHeight = frameSize.height.coerceAtLeast(baseHeight)
            val tileWidth = l2_2.u(scaledSize.width.toInt(), baseWidth, maxWidth)
            val tileHeight = l2_2.u(scaledSize.height.toInt(), baseHeight, maxHeight)
            // Integer division drops the remainder, and the last column absorbs it; a width of
            // 4000 with 1100-wide tiles gives 3 columns, the last spanning 2200 to 4000.
            val tileCountX = (frameSize.width / tileWidth).coerceAtLeast(1)
            val tileCountY = (frameSize.height / tileHeight).coerceAtLeast(1)
            val tiles = ArrayList<SampledTile>(tileCountX * tileCountY)
                // The outer loop is x, so tiles are added column by column.
                for (gridX in 0..<tileCountX) {
                    for (gridY in 0..<tileCountY) {
                        val tileL = gridX * tileWidth
                        val tileT = gridY * tileHeight
                        val tileRWidth = when (gridX) {
                            tileCountX - 1 -> frameSize.width
                            else -> (gridX + 1) * tileWidth
                        }
                        val tileRHeight = when (gridY) {
                            tileCountY - 1 -> frameSize.height
                            else -> (gridY + 1) * tileHeight
                        }
                        val tileRect = IntRect(tileL, tileT, tileRWidth, tileRHeight)
                        tiles.add(SampledTile(factorValue, tileRect))
                    }
                }
            tiles
        }
        TileGrid(rawSize, baseSingle, baseTiles)
    } else {
        null
    }
            6 ->         {
                outer.retryState.value.any { descriptor ->
                    !descriptor.current && descriptor.selected && descriptor.tile !in outer.themeState.value
                }
            }
            7 ->         {
                val allCurrent = outer.retryState.value.all(TileDescriptor::current)
                // Checked only when some descriptor is not current; it asks whether a selected,
                // non-current tile still lacks a loaded entry.
                val hasMatchingSource = allCurrent || TileComputeLambda(outer, 6).invoke() as Boolean
                val descriptors = outer.retryState.value
                descriptors.mapNotNull { entry ->
                    if (!entry.selected) return@mapNotNull null
                    // Current entries are dropped once every selected finer tile has a loaded
                    // entry.
                    if (entry.current && !hasMatchingSource) return@mapNotNull null
                    val loaded = outer.themeState.value[entry.tile]
                    // A loaded entry wins; a current entry without one falls back to
                    // bitmapPainter; others get a null source.
                    val source = if (loaded != null) {
                        loaded.source
                    } else if (entry.current) {
                        outer.bitmapPainter
                    } else {
                        null
                    }
                    TileLoadResult(entry, source)
                }.toImmutableList()
            }
            else ->
                {
                    val grid = outer.sizeState.value
                    if (grid == null) {
                        l2_2.E()
                    } else {
                        val transformation = outer.contentTransformation()
                        val baseTile = grid.baseTile
                        // Uses the larger axis scale and caps the result at the base tile's scale.
                        val sampleSize = SampleScale.forScale(
                            max(transformation.scale.scaleX, transformation.scale.scaleY)
                        ).coerceAtMost(baseTile.scale)
                        // At the base scale only the base tile is listed; otherwise the grid for
                        // that scale is looked up and must exist.
                        val tiles = if (sampleSize == baseTile.scale) {
                            emptyList()
                        } else {
                            grid.tiles[SampleScale(sampleSize)]!!
                        }
                        (tiles + listOf(baseTile)).sortedWith(
                            TileComparator(0, transformation)
                        ).map { tile ->
                            val selected = tile == baseTile
                            val rect = tile.rect
                            val scale = transformation.scale
                            val translation = transformation.offset
                            // Maps the tile rectangle through the scale and offset, e.g. scale 0.5
                            // and offset x −100 turn left 400 into 100.
                            val left = translation.x + scale.scaleX * rect.left
                            val right = translation.x + scale.scaleX * rect.right
                            val top = translation.y + scale.scaleY * rect.top
                            val bottom = translation.y + scale.scaleY * rect.bottom
                            val tx = Rect(left, top, right, bottom)
                            // Visible when the mapped rectangle overlaps the area from the origin
                            // to grid.size, so a right edge at 0 or less counts as outside.
                            val visible = right > 0.0f && left < grid.size.width && bottom > 0.0f && top < grid.size.height
                            TileDescriptor(tile, tx, visible, selected)
                        }.toImmutableList()
                    }
                }
        }
}
