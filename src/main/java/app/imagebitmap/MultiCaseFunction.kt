/*
 * Bundles many unrelated one-argument callbacks into one class. kind picks the branch, arg is the
 * bound value, and p1 is the call argument. Each branch casts both to the types it expects, so a
 * mismatched pair throws ClassCastException. Branches 0, 1, 2 and 4 build a BitmapRegionDecoder
 * for an image source. The others set graphics-layer properties, launch gesture jobs, cancel or
 * complete pending work, steer node traversals or fill a track request builder. Branches that have
 * nothing to return give Unit.
 */
package app.imagebitmap

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.BitmapRegionDecoder
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import calls.PendingCall
import canvas.CanvasScope
import cleanup.Closers
import concurrent.CancellableJob
import concurrent.Launching
import containers.IntKeyedMap
import describing.ItemDescriptions
import dispatch.DispatchTask
import dispatch.EventDispatcher
import dragdrop.DragEvent
import dragdrop.DragTargetNode
import effects.DisposeHandle
import events.WorkEvent
import flows.MutableSignal
import futures.CallbackFuture
import geometry.PackedMath
import gestures.FlingJob
import gestures.FlingNode
import gestures.ZoomTarget
import graphics.LayerScope
import interaction.InteractionNode
import interaction.InteractionRequest
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layers.LayerNode
import nodes.NodeHost
import nodes.TraversalAction
import pipeline.CompletionSignal
import publishing.AudioPublishSettings
import relay.EventRelay
import relay.RelayTask
import rtc.AddTrackRequestBuilder
import rtc.AudioFeature
import rtc.TrackSourceType
import semantics.SemanticsItem
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import sessions.SessionHolder
import transports.Endpoint
import units.PackedPosition
import units.PackedVelocity
import units.ScreenDensity
import util.CollectionOps
import views.ViewTreeHelper
import zoom.DoubleTapJob
import zoom.DoubleTapNode
import zoom.TransformSnapshot

/**
 * Dispatches one of several single-argument callbacks, chosen by [kind]
 * and bound to [arg].
 */
class MultiCaseFunction(
    val kind: Int,
    val arg: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The result depends on the branch: a decoder, a TraversalAction, a handle, a string, a
     * looked-up value, a collection or Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Returned by branch 28 and the default when p1 is arg itself.
        val self = "(this)"
        return when (kind) {
            0 -> {
                val context = p1 as Context
                val source = arg as AssetImageSource
                // use closes the stream after the decoder is built, and also when check or
                // newInstance throws.
                context.assets.open(source.asset, AssetManager.ACCESS_RANDOM).use { stream ->
                    check(stream is AssetManager.AssetInputStream) {
                        "BitmapRegionDecoder won't be able to optimize reading of this asset"
                    }
                    // !! turns a null result from the platform into a NullPointerException.
                    BitmapRegionDecoder.newInstance(stream, false)!!
                }
            }
            // use closes the descriptor once newInstance has returned. p1 is not read here.
            1 -> ParcelFileDescriptor.open(
                (arg as FileImageSource).file.toFile(),
                ParcelFileDescriptor.MODE_READ_ONLY,
            ).use { descriptor ->
                BitmapRegionDecoder.newInstance(descriptor.fileDescriptor, false)
            }
            2 -> {
                val context = p1 as Context
                val source = arg as ResourceImageSource
                // The raw resource stream is closed by use after decoding.
                context.resources.openRawResource(source.id).use { stream ->
                    BitmapRegionDecoder.newInstance(stream, false)!!
                }
            }
            // Wraps the bound state in a new handle and ignores p1.
            3 -> DisposeHandle(3, arg as DisposableState)
            4 -> {
                val context = p1 as Context
                (arg as StreamImageSource).openStream(context).use { stream ->
                    BitmapRegionDecoder.newInstance(stream, false)!!
                }
            }
            5 -> {
                (arg as NodeHost).setDensity(p1 as ScreenDensity)
                Unit
            }
            6 -> {
                val node = p1 as DragTargetNode
                // A detached node's subtree is skipped, but the walk goes on to other nodes.
                if (!node.host.isAttached) {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    // Tells the active target that the drag ended, then clears both target
                    // references.
                    node.activeTarget?.onEnded(arg as DragEvent)
                    node.activeTarget = null
                    node.lastTarget = null
                    TraversalAction.ContinueTraversal
                }
            }
            7 -> {
                (arg as CallbackFuture).cancel(false)
                Unit
            }
            8 -> {
                val scope = p1 as LayerScope
                val transform = (arg as TransformSource).invoke() as TransformSnapshot
                // Two floats are packed into one long: x in the high bits, y in the low bits
                scope.setScaleX(Float.fromBits((transform.scale shr 32).toInt()))
                scope.setScaleY(Float.fromBits((transform.scale and 0xffffffffL).toInt()))
                scope.setRotationZ(transform.rotation)
                val offset = transform.offset
                // offset uses the same packing, with x in the high half and y in the low half.
                scope.setTranslationX(Float.fromBits((offset shr 32).toInt()))
                scope.setTranslationY(Float.fromBits((0xffffffffL and offset).toInt()))
                scope.setTransformOrigin(transform.transformOrigin())
                Unit
            }
            9 -> {
                val velocity = (p1 as PackedVelocity).value
                val node = arg as FlingNode
                // With no active content, the velocity is dropped and no fling starts.
                if (node.controller.activeContent() != null) {
                    // 3 marks the context and start arguments as defaults
                    Launching.launch(node.coroutineScope(), null, null, FlingJob(node, velocity, null), 3)
                }
                Unit
            }
            10 -> {
                val scope = p1 as LayerScope
                val element = arg as ShadowGraphicsLayerElement
                // Elevation is scaled by the scope's density, so an elevation of 4 at density 2.5
                // gives a shadow elevation of 10.
                val elevation = element.elevation.value
                scope.setShadowElevation(scope.density() * elevation)
                scope.setShape(element.shape)
                scope.setClip(element.clip)
                scope.setAmbientShadowColor(element.ambientColor)
                scope.setSpotShadowColor(element.spotColor)
                Unit
            }
            11 -> {
                val scope = p1 as LayerScope
                val target = arg as ZoomTarget
                val transform = target.transform() as TransformSnapshot
                // zoom uses the same packing as branch 8, with scaleX in the high half and scaleY
                // in the low half.
                scope.setScaleX(Float.fromBits((transform.zoom.value shr 32).toInt()))
                val zoom = transform.zoom.value
                scope.setScaleY(Float.fromBits((zoom and 0xffffffffL).toInt()))
                scope.setTransformOrigin(transform.transformOrigin())
                val bounds = target.contentBounds()
                // Without content bounds, the translation is left as it was.
                if (bounds != null) {
                    // Flipping both sign bits negates the two packed floats
                    val translation = PackedMath.scale(bounds.origin, zoom) xor 0x8000000080000000UL.toLong()
                    // Example: a scaled origin of (10, 20) gives a translation of (-10, -20).
                    scope.setTranslationX(Float.fromBits((translation shr 32).toInt()))
                    scope.setTranslationY(Float.fromBits((translation and 0xffffffffL).toInt()))
                }
                Unit
            }
            12 -> {
                // The tap position is passed to the job still packed.
                val position = (p1 as PackedPosition).value
                val node = arg as DoubleTapNode
                // 3 marks the context and start arguments as defaults
                Launching.launch(node.coroutineScope(), null, null, DoubleTapJob(node, position, null), 3)
                Unit
            }
            // Stops the walk at the first active node and sets the bound flag to false. If no node
            // is active, the flag keeps its value.
            13 -> if ((p1 as InteractionNode).isActive) {
                (arg as Ref.BooleanRef).element = false
                TraversalAction.CancelTraversal
            } else {
                TraversalAction.ContinueTraversal
            }
            14 -> {
                val request = arg as InteractionRequest
                // p1 may be null, in which case the cancel gets no cause. Clearing the
                // continuation afterwards makes a second call do nothing through the safe call.
                request.continuation?.cancel(p1 as Throwable?)
                request.continuation = null
                Unit
            }
            15 -> {
                // Any other throwable, or null, leaves the job running.
                if (p1 is CancellationException) {
                    (arg as CancellableJob).cancel(p1)
                }
                Unit
            }
            16 -> {
                val canvas = p1 as CanvasScope
                val node = arg as LayerNode
                // Draws the bound node's graphics layer onto the given canvas.
                node.drawLayer(node.graphicsLayer, canvas)
                Unit
            }
            17 -> {
                // The entry's key is ignored. Only its view is used, and every view collected from
                // it is added through plusAll, whose result is returned.
                val entry = p1 as Map.Entry<*, *>
                val collection = arg as Collection<*>
                val view = entry.value as View
                CollectionOps.plusAll(collection, ViewTreeHelper.collect(view))
            }
            18 -> {
                ((arg as SessionHolder).signal as MutableSignal).emit(null)
                Unit
            }
            19 -> {
                (arg as CompletionSignal).complete(null)
                Unit
            }
            20 -> {
                // Looks up the bound map by the item's id and returns what get gives.
                val id = (p1 as SemanticsItem).id
                (arg as IntKeyedMap).get(id)
            }
            // Builds the item's description from the bound Resources.
            21 -> ItemDescriptions.describe(p1 as SemanticsItem, arg as Resources)
            22 -> {
                val builder = p1 as AddTrackRequestBuilder
                val options = arg as AudioPublishSettings
                // The flags are inverted. Example: dtx=false, red=true and preconnect=true give
                // disableDtx true, disableRed false and features TF_NO_DTX then
                // TF_PRECONNECT_BUFFER.
                builder.setDisableDtx(!options.dtx)
                builder.setDisableRed(!options.red)
                // LinkedHashSet keeps the order in which features were added.
                val features = LinkedHashSet<AudioFeature>()
                if (!options.dtx) {
                    features.add(AudioFeature.TF_NO_DTX)
                }
                if (options.preconnect) {
                    features.add(AudioFeature.TF_PRECONNECT_BUFFER)
                }
                builder.addAllAudioFeatures(features)
                val source = options.source
                // A null source falls back to MICROPHONE.
                builder.setSource(source?.toProto() ?: TrackSourceType.MICROPHONE)
                Unit
            }
            23 -> {
                // Sets the bound string as the receiver's text.
                SemanticsSetters.setText(arg as String, p1 as SemanticsReceiver)
                Unit
            }
            24 -> {
                val event = p1 as WorkEvent
                val dispatcher = arg as EventDispatcher
                // The event is handed to the dispatcher's executor rather than processed directly
                // in this call.
                dispatcher.executor().execute(DispatchTask(dispatcher, event, 0))
                Unit
            }
            25 -> {
                (arg as PendingCall).cancel()
                Unit
            }
            26 -> {
                // Releases the bound endpoint and ignores p1.
                Closers.release(arg as Endpoint)
                Unit
            }
            27 -> {
                val event = p1 as WorkEvent
                val relay = arg as EventRelay
                // Same pattern as branch 24, using the relay's executor and task.
                relay.executor().execute(RelayTask(relay, event, 0))
                Unit
            }
            // Returns p1's text. A null p1 gives "null", unless arg is also null; then p1 === arg
            // and the result is "(this)".
            28 -> if (p1 !== arg) p1.toString() else self
            else -> if (p1 !== arg) p1.toString() else self
        }
    }
}
