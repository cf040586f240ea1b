/*
 * Converts the first Compose size from a flow into a Coil size and suspends until that size
 * arrives.
 */
package app.async

import androidx.compose.ui.geometry.Size as GeometrySize
import coil3.size.Dimension
import coil3.size.Size
import app.async.SizeResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.math.roundToInt

/** A [SizeResolver] that uses the first size emitted by [flow]; non-finite lengths stay undefined. */
public class FlowSizeResolver(
  private val sizeSource: Coil3ImageSource,
  private val flow: Flow<GeometrySize>,
) : SizeResolver {

  /**
   * first() throws NoSuchElementException if the flow completes without emitting; sizeSource is
   * never read.
   */
  override suspend fun size(): Size {
    return flow.first().let { size
      ->
      Size(
        if (size.width.isFinite()) {
          // roundToInt rounds to the nearest integer with halves going up, so a width of 99.5
          // becomes 100 pixels.
          Dimension.Pixels(size.width.roundToInt())
        } else {
          Dimension.Undefined
        },
        if (size.height.isFinite()) {
          Dimension.Pixels(size.height.roundToInt())
        } else {
          Dimension.Undefined
        },
      )
    }
  }
}
