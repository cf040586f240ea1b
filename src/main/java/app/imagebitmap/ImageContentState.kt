/*
 * Holds the Compose state for a tiled image: the decoder, canvas size, placeholder flag and map of
 * tile images, plus derived states that each evaluate an IntFlowSource over this object with a
 * distinct kind. Once a decoder is set, Content builds an ImageSource for it and launches two
 * jobs. One sends the visible tiles to the source as tile requests; the other writes the source's
 * tile states back into tileImages.
 */
package app.imagebitmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.IntSize
import app.flow.ImageSource
import app.flow.TileDecoder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

class ImageContentState(
    val host: CameraState,
    val contentTransformation: () -> Any?
) {

    /**
     * Null when the host has no placeholder; the placeholder is read only once, at construction.
     */
    val bitmapPainter: BitmapPainter? = host.placeholder()?.let { BitmapPainter(it) }
    val readyState: State<Any?> = derivedStateOf(IntFlowSource(this, 2))
    val contentBounds: State<Any?> = derivedStateOf(IntFlowSource(this, 3))
    val decoderState: MutableState<TileDecoder?> = mutableStateOf(null)
    val canvasSize: MutableState<Any?> = mutableStateOf(null)
    val showPlaceholder: MutableState<Boolean> = mutableStateOf(true)
    val tileImages: MutableState<ImmutableMap<*, *>> = mutableStateOf(persistentMapOf<Any?, Any?>())
    val imageBounds: State<Any?> = derivedStateOf(IntFlowSource(this, 1))
    val scale: State<Any?> = derivedStateOf(IntFlowSource(this, 4))
    val tileGrid: State<Any?> = derivedStateOf(IntFlowSource(this, 5))
    val foregroundTiles: State<Any?> = derivedStateOf(IntFlowSource(this, 8))
    val itemsState: State<Any?> = derivedStateOf(IntFlowSource(this, 7))

    @Composable
    fun Content() {
        // Nothing is launched until a decoder is set, and a new decoder yields a new ImageSource
        // and so new jobs.
        val decoder = decoderState.value ?: return
        val scope = rememberCoroutineScope()
        // Keyed on this state and the decoder, so the source survives recomposition and is rebuilt
        // only when either of them changes.
        val source = remember(this, decoder) { ImageSource(scope, decoder) }
        val collectJob = remember(this, source) { FlowCollectJob(this, source) }
        // The source is the effect's key, so the collection is cancelled and restarted only when
        // the source changes.
        LaunchedEffect(source, collectJob)
        val observeJob = remember(this, source) { ObserveStateJob(this, source) }
        LaunchedEffect(source, observeJob)
    }

    // The decoder's size, else the placeholder bitmap's size.
    val imageSize: IntSize?
        get() {
            val currentDecoder = decoderState.value
            val sizeFromDecoder = currentDecoder?.size
            if (sizeFromDecoder != null) {
                return sizeFromDecoder
            }
            // With no size from a decoder, for example before one is set, this falls back to the
            // placeholder bitmap's width and height, or to null if there is no placeholder.
            val placeholder = host.placeholder() ?: return null
            val bitmap = placeholder.asAndroidBitmap()
            return IntSize(bitmap.width, bitmap.height)
        }

    fun getItems(): ImmutableList<*> {
        // The cast throws if the kind-7 derived value is not an ImmutableList.
        return itemsState.value as ImmutableList<*>
    }

    fun isReady(): Boolean {
        return readyState.value as Boolean
    }
}
