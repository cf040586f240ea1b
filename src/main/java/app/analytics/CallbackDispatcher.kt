/*
 * Implements many unrelated callback interfaces in one class, where the integer id fixed at
 * construction picks the branch each callback takes. Callers create one instance per use with the
 * id that selects the behaviour they need, and the id is never changed afterwards. Some callbacks
 * ignore the id and always behave the same way. Apart from the id, the methods share no state and
 * need no particular call order.
 */
package app.analytics

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import app.task2.SurfaceRequest
import app.camera.SurfaceRequestHandler
import app.concurrent.ExecutorsCompat
import app.diff.EntryComparator
import app.entries.Entry
import app.extractor.ContainerExtractor
import app.extractor.ExtractorSource
import app.extractors.alternate.AlternateExtractor
import app.extractors.fallback.FallbackExtractor
import app.extractors.primary.PrimaryExtractor
import app.hooks.EventGate
import app.insets.InsetsListener
import app.insets.WindowInsetsState
import app.logging.LogLevel
import app.logging.LogRegistry
import app.pipeline.StageFactory
import app.pipeline.StageInput
import app.stages.KeyedStage
import app.stages.StageKeys
import app.stages.StageTransform
import app.status.ResultValue
import app.surface.SurfaceReleaser
import app.tasks.AsyncResult
import app.tasks.CompletionListener
import app.transforms.ValueMapper
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.overlay.OverlayPresenter
import app.caldaza.LambdaDispatcher
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import livekit.org.webrtc.EglThread

class CallbackDispatcher : CompletionListener, SurfaceRequestHandler, EntryComparator, InsetsListener, ExtractorSource, EglThread.ReleaseMonitor, StageFactory, EventGate, StageTransform, ValueMapper {
    /**
     * Selects the branch in each id-dependent method, and methods branch on the values 4, 6, 0x8,
     * 0xb and 0xd.
     */
    private val id: Int

    constructor(id: Int) {
        this.id = id
    }

    constructor(body: LambdaDispatcher) {
        // The body argument is not stored, so instances built this way always take the id 0x10
        // branches.
        this.id = 0x10
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun extractorConstructor(): Constructor<*>? {
        when (id) {
            // With id 6, the FLAC constructor taking one int is returned only when the static
            // isAvailable() answers exactly Boolean.TRUE; any other answer yields null.
            6 -> {
                val getMethod = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", *arrayOfNulls<Class<*>>(0))
                return if (java.lang.Boolean.TRUE == getMethod.invoke(null, *arrayOfNulls<Any>(0)))
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor::class.java).getConstructor(*arrayOf(Int::class.javaPrimitiveType))
                else null
            }
            else -> return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor::class.java).getConstructor(*arrayOfNulls<Class<*>>(0))
        }
    }

    /**
     * Writes the completion message to every registered sink whose level is Info or lower; both
     * branches log the same text.
     */
    override fun onComplete(task: AsyncResult) {
        when (id) {
            0 -> {
                for (sink in LogRegistry.sinks.values.filter { it.level() <= LogLevel.Info }) {
                    sink.log(null, "UserSatisfaction: Review flow completed", null)
                }
            }
            else -> {
                for (sink in LogRegistry.sinks.values.filter { it.level() <= LogLevel.Info }) {
                    sink.log(null, "UserSatisfaction: Review flow completed", null)
                }
            }
        }
    }

    /**
     * Each call builds a new one-element array, so callers never share extractor instances; an
     * unmatched id gets the fallback extractor.
     */
    override fun createExtractors(): Array<ContainerExtractor> {
        return when (id) {
            0x8 -> arrayOf<ContainerExtractor>(PrimaryExtractor())
            0xd -> arrayOf<ContainerExtractor>(AlternateExtractor())
            else -> arrayOf<ContainerExtractor>(FallbackExtractor())
        }
    }

    /**
     * For id 0xb, equality is decided by a; otherwise b is asked whether it carries a's identity,
     * so the argument order matters.
     */
    override fun areSame(a: Entry, b: Entry): Boolean {
        when (id) {
            0xb -> return a.sameAs(b)
            else -> return b.hasIdentity(a.identity())
        }
    }

    /**
     * Ignores the id and always keys the stage with the boolean key.
     */
    override fun createStage(metadata: StageInput): KeyedStage {
        return KeyedStage(metadata, StageKeys.BOOLEAN_KEY)
    }

    /**
     * Always returns false, whatever the id and arguments.
     */
    override fun intercept(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return false
    }

    /**
     * Only id 4 uses the carousel handler; every other id goes to the overlay handler.
     */
    override fun onApplyInsets(view: View?, insets: WindowInsetsState?): WindowInsetsState {
        return when (id) {
            0x4 -> IntercomCarouselActivity.f(view, insets)
            else -> OverlayPresenter.e(view, insets)
        }
    }

    /**
     * Ignores the input and always returns the default result.
     */
    override fun apply(input: Any?): Any {
        return ResultValue.DEFAULT
    }

    override fun onSurfaceRequested(surfaceInfo: SurfaceRequest?) {
        // The buffer size is set from the requested resolution before a Surface is made from the
        // texture, and the texture is detached from the current GL context right after
        // construction. A null request fails with a NullPointerException at the first !!.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(surfaceInfo!!.resolution.width, surfaceInfo!!.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // The direct executor runs the release callback on whichever thread completes the request,
        // and the releaser is given both the surface and its texture.
        surfaceInfo!!.provideSurface(surface, ExecutorsCompat.directExecutor(), SurfaceReleaser(0, surface, surfaceTexture))
    }

    override fun onRelease(thread: EglThread?): Boolean {
        return EglThread.a(thread)
    }
}
