/*
 * Holds the camera screen's state flow and builds its CameraX preview and image analysis use
 * cases. The frame upload config starts loading as soon as the view model is created. startCapture
 * waits for that config to create the frame processor. Each image then goes through analyze, which
 * signals the first frame through helper, serves last-frame capture requests and publishes
 * processed bitmaps to eventFlow unless frames are disabled. Switching the camera facing updates
 * the state first, then rebinds the use cases on coroutineContext.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.LifecycleOwner
import app.camera2.CameraFacing
import app.camera2.CameraState
import app.camera4.FrameConfigLoader
import app.flow.collectIn
import app.ui.screens.CameraConfig
import camera.FrameProcessor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoViewModel(
    val scope: CoroutineScope,
    val repository: CameraConfig,
    val cameraDevice: CameraDevice,
    val dispatcher: CoroutineDispatcher,
    val coroutineContext: CoroutineContext,
    val context: Context,
    val frameConfigLoader: FrameConfigLoader
) {

    // State
    private val _state = MutableStateFlow(CameraState(currentCameraFacing = CameraFacing.BACK))
    var cameraControlManager: CameraControlManager? = null

    /**
     * Lazy start, so the camera provider lookup runs only once something awaits or starts this
     * job.
     */
    val initialJob = scope.async(start = CoroutineStart.LAZY) { ContextLoader(this@PhotoViewModel).load() }
    /**
     * Starts at construction; startCapture awaits this result (the frame upload config).
     */
    val loadJob = scope.async { LoadSizeCollector(this@PhotoViewModel).collect() }

    /** Set by the analyzer when the first frame after a (re)bind arrives; FirstFrameWaiter waits for it. */
    val helper = MutableStateFlow(false)
    val lastFrameCaptureHelper = LastFrameCaptureHelper()
    val stateFlow: MutableStateFlow<CameraState> = _state
    /** The camera's frames for the voice session (CameraSession.resultState). */
    val eventFlow = MutableStateFlow<Bitmap?>(null)
    /**
     * Volatile because the analyzer reads it on the dispatcher's executor threads while
     * setBackgroundPlayback may write it from another thread.
     */
    @Volatile
    private var framesEnabled = true

    val cameraSelector = listOf(ButtonAction.IMAGE_ANALYSIS)
    /**
     * Computed once on first access, then cached: the preview whose surface requests go to the state.
     */
    val previewUseCases by lazy {
        Preview.Builder().build().also { preview ->
            preview.setSurfaceProvider { request -> _state.update { it.copy(surfaceRequest = request) } }
        }
    }

    companion object {}

    /**
     * Each permission value from the repository's changes flow is copied into the state's
     * permissionState field.
     */
    init {
        // Collectors
        repository.changes.collectIn(scope) { permission -> _state.update { it.copy(permissionState = permission) } }
    }

    /**
     * Frame capture is launched in scope only when the current state allows switching camera;
     * otherwise the call does nothing.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        if (_state.value.canSwitchCamera) {
            scope.launch {
                PreviewFrameCapture(this@PhotoViewModel, lifecycleOwner).run()
            }
        }
    }

    /**
     * Suspends until camera startup has run on coroutineContext.
     */
    suspend fun awaitLifecycleReady(lifecycleOwner: LifecycleOwner) {
        withContext(coroutineContext) { CameraStartup(this@PhotoViewModel, lifecycleOwner).run() }
    }

    /** While false, the camera's frames are not passed on to the voice session. */
    fun setBackgroundPlayback(z: Boolean) {
        framesEnabled = z
    }

    fun applyContext(context: Context) {
        repository.attach(context)
    }

    fun setZoom(f: Float) {
        // Does nothing until cameraControlManager is assigned.
        cameraControlManager?.zoomBy(f)
    }

    fun setPan(l: Offset, l2: Offset) {
        cameraControlManager?.focusAt(l, l2)
    }

    /**
     * Toggles facing, for example BACK becomes FRONT and FRONT becomes BACK; the state is updated
     * before rebinding, so BindUseCases and state observers both get the new facing.
     */
    suspend fun updateMode(lifecycleOwner: LifecycleOwner) {
        val current = _state.value.currentCameraFacing
        val next = when (current) {
            CameraFacing.BACK -> CameraFacing.FRONT
            CameraFacing.FRONT -> CameraFacing.BACK
        }
        _state.update { it.copy(currentCameraFacing = next) }
        withContext(coroutineContext) { BindUseCases(this@PhotoViewModel, lifecycleOwner, next).run() }
    }

    /**
     * Clears only the focus indicator; every other state field keeps its value.
     */
    fun resetUiState() {
        _state.update { it.copy(focusIndicatorPosition = null) }
    }

    /**
     * The first call may suspend until loadJob delivers the config; later calls get the cached
     * result at once.
     */
    suspend fun startCapture(): ImageAnalysis {
        val jobValue = loadJob.await()
        // Keep-only-latest means a slow analyzer receives the newest frame rather than a growing
        // queue.
        val d = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .build()
        // A new processor is created per call, so each analysis use case returned here has its own
        // processor.
        val processor = cameraDevice.create(jobValue)
        // Flag shared with the analyzer callback
        val didContinue = Ref.BooleanRef()
        // Starts true so that only the first image analysed after this call flips it and sets
        // helper.
        didContinue.element = true
        d.setAnalyzer(dispatcher.asExecutor()) { image -> analyze(image, didContinue, processor) }
        return d
    }

    /**
     * One camera image: the first after binding is signalled, a requested transition frame is kept,
     * and the processor's frame (at the configured interval and quality) goes to [eventFlow].
     */
    private fun analyze(image: ImageProxy, firstFrame: Ref.BooleanRef, processor: FrameProcessor) {
        try {
            if (firstFrame.element) {
                firstFrame.element = false
                helper.value = true
            }
            // Stored for every image, before any pending capture request is served.
            lastFrameCaptureHelper.rotationDegrees = image.imageInfo.rotationDegrees
            // takeCaptureRequest is asked once per image; when it returns true, this image is
            // converted to a bitmap and oriented for the current camera facing.
            if (lastFrameCaptureHelper.takeCaptureRequest()) {
                lastFrameCaptureHelper.lastFrame.value =
                    lastFrameCaptureHelper.orientBitmap(image.toBitmap(), _state.value.currentCameraFacing)
            }
            // A null result from the processor leaves eventFlow holding its previous bitmap.
            if (framesEnabled) {
                processor.process(image)?.let { eventFlow.value = it }
            }
        } finally {
            // Closing in finally releases the image even when a step throws; with
            // keep-only-latest, CameraX delivers no further frames until the image is closed.
            image.close()
        }
    }

    /**
     * Shows bitmap as the transition frame while block runs, then clears it; there is no finally,
     * so if block throws or is cancelled the transition frame stays set.
     */
    suspend fun processBitmap(bitmap: Bitmap, block: suspend () -> Unit) {
        _state.update { it.copy(transitionFrame = bitmap) }
        block()
        _state.update { it.copy(transitionFrame = null) }
    }
}
