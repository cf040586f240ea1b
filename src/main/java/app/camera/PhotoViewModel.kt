package app.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.X_2
import app.camera2.CameraFacing
import app.camera2.CameraState
import app.flow.collectIn
import app.permission.StateHolder
import app.task2.AnalysisBuilder
import app.ui.screens.CameraConfig
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoViewModel(
    val scope: CoroutineScope,
    val repository: CameraConfig,
    val config: CameraDevice,
    val dispatcher: CoroutineDispatcher,
    val coroutineContext: CoroutineContext,
    val context: Context,
    val lifecycle: X_2
) : CameraApi {

    // State
    private val _state = MutableStateFlow(CameraState(currentCameraFacing = CameraFacing.BACK))
    var listener: CameraControlManager? = null

    /**
     * LAZY: the context load runs only once initialJob is started or awaited.
     */
    val initialJob = scope.async(start = CoroutineStart.LAZY) { ContextLoader(this@PhotoViewModel).load() }
    /**
     * Starts at construction; startCapture and StateFlowCollector both await this result.
     */
    val loadJob = scope.async { LoadSizeCollector(this@PhotoViewModel).collect() }

    val helper = StateHolder(1)
    override val state: MutableStateFlow<CameraState> = _state
    private val eventFlow = MutableStateFlow<Any?>(null)

    val cameraSelector = listOf(ButtonAction.IMAGE_ANALYSIS)
    /**
     * Computed once on first access, then cached.
     */
    val previewUseCases by lazy(DailyRecurrenceCompanion(this, 0))
    val bindUseCases by lazy(DailyRecurrenceCompanion(this, 1))

    companion object {}

    /**
     * Runs after the property initializers above, so loadJob is already launched when these
     * collectors start.
     */
    init {
        // Collectors
        repository.changes.collectIn(scope, ClientEventInfoSerializer(this, 1))
        StateChanges(_state, 0).collectIn(scope, ClientEventInfoSerializer(this, 0))
        scope.launch { StateFlowCollector(this@PhotoViewModel).collect() }
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Frame capture starts only when the current state allows switching; otherwise this does
        // nothing.
        if (_state.value.canSwitchCamera) {
            scope.launch {
                PreviewFrameCapture(this@PhotoViewModel, lifecycleOwner).collect()
            }
        }
    }

    override suspend fun awaitLifecycleReady(lifecycleOwner: LifecycleOwner) {
        withContext(coroutineContext) { CameraStartup(this@PhotoViewModel, lifecycleOwner).collect() }
    }

    override fun setBackgroundPlayback(z: Boolean) {
        scope.launch { CallMetadata(this@PhotoViewModel, z).collect() }
    }

    override fun applyContext(context: Context) {
        repository.attach(context)
    }

    override fun setZoom(f: Float) {
        // Does nothing until listener is assigned.
        listener?.zoomBy(f)
    }

    override fun setPan(l: Long, l2: Long) {
        listener?.focusAt(l, l2)
    }

    override fun getEventFlow(): MutableStateFlow<Any?> = eventFlow

    suspend fun updateMode(lifecycleOwner: LifecycleOwner) {
        val current = _state.value.currentCameraFacing
        val next = when (current) {
            CameraFacing.BACK -> CameraFacing.FRONT
            CameraFacing.FRONT -> CameraFacing.BACK
        }
        // Facing is updated before rebinding, so observers see the new facing even if the rebind
        // fails.
        _state.update { it.copy(currentCameraFacing = next) }
        withContext(coroutineContext) { BindUseCases(this@PhotoViewModel, lifecycleOwner, next).collect() }
    }

    fun resetUiState() {
        _state.update { it.copy(focusIndicatorPosition = null) }
    }

    suspend fun startCapture(): Any? {
        // Suspends until the load finishes and rethrows if it failed.
        val jobValue = loadJob.await()
        val deferred = AnalysisBuilder(0)
        deferred.setup()
        deferred.prepare()
        val d = deferred.build()
        // Flag shared with the analyzer callback
        val didContinue = Ref.BooleanRef()
        didContinue.element = true
        d.setAnalyzer(FeatureGate(0, dispatcher), PodcastSocialProofSerializer(didContinue, this, jobValue, 0))
        return d
    }

    suspend fun processBitmap(bitmap: Bitmap, block: suspend () -> Unit) {
        // Frame is published before block runs, so observers see it for the whole block.
        _state.update { it.copy(transitionFrame = bitmap) }
        block()
        // Cleared only after block returns normally; an exception from block leaves the frame set.
        _state.update { it.copy(transitionFrame = null) }
    }
}
