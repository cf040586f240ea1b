/*
 * Bundles many small deferred jobs into one Runnable. The kind fixed at construction selects one
 * branch of run, and that branch casts the two captured values to the types it expects, so a kind
 * paired with the wrong arguments fails with a ClassCastException only when run executes. The
 * branches release resources, pass events, values and errors to listeners or result channels,
 * complete waiting futures, and attach SurfaceTexture-backed surfaces to GL processors. Some
 * branches change shared state under the owner's lock, and some signal a latch or an executor in a
 * finally block so that code waiting on them resumes even when the work throws.
 */
package app.task2

import analytics.IndexedEvent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.os.Handler
import android.util.Size
import android.view.Surface
import app.flags.TaggedHolder
import callbacks.IndexedCallback
import channel.ResultChannel
import collection.MapEntry
import common.Constants
import common.ValueConsumer
import consumers.CallbackConsumer
import dispatch.StatsEvent
import dualrender.DualSurfaceProcessor
import dualrender.DualSurfaceReleaseListener
import events.ListenerHandle
import executor.SerialExecutor
import futures.Completer
import gl.GlChecks
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import keyed.KeyedTarget
import logging.Logger
import media.Period
import mediator.SourceMediator
import model.Parameters
import payloads.ErrorPayload
import payloads.StatusPayload
import playback.ParameterOwner
import player.ComponentListener
import player.ParametersChangedEvent
import player.StatsSnapshot
import preview.BitmapSurface
import provider.ListenerProvider
import receivers.ListReceiver
import render.SurfaceOutput
import render.SurfaceProcessor
import render.SurfaceReleaseListener
import resources.Releasable
import results.EventData
import results.ResultListener
import runnables.IndexedRunnable
import sink.OutputSink
import sink.SinkEvent
import sink.SinkEventTask
import source.PeriodCallback
import source.PeriodKey
import surface.EventSink
import surface.SurfaceClient
import surface.SurfaceHandle
import surface.SurfaceTask
import tasks.CompletionSource
import tracking.UseTracker
import util.IndexedFunction
import video.TextureHolder
import wrapper.Wrapper

// Runs one of several deferred actions, selected by [kind], on the two captured values.
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    /**
     * Each call runs exactly one branch. The object keeps no state of its own, so running it again
     * repeats the same side effects.
     */
    override fun run() {
        when (kind) {
            // The first value must be non-null. The second may be null, in which case only the
            // first is released.
            0 -> {
                (first as Releasable).release()
                (second as Releasable?)?.release()
            }
            1 -> {
                val event = first as Event
                (second as EventSink).accept(event)
            }
            2 -> (first as SurfaceRequestHandler).handle(second as SurfaceRequest)
            3 -> {
                val handle = first as ListenerHandle
                val stats = second as StatsSnapshot
                synchronized(stats) {}
                val listener = handle.listener as ComponentListener
                val label = Constants.LABEL
                val reporter = listener.player.eventReporter
                // The stamp comes from whatever period the tracker holds at the moment of
                // reporting, not when this runnable was built.
                reporter.report(reporter.createStamp(reporter.periodTracker.current as PeriodKey), 1013, IndexedEvent(26))
            }
            4 -> {
                val event = second as SinkEvent
                val handle = ((first as SinkOwner).sink as OutputSink).eventHandle
                // With no handler the event is silently dropped. With a handler, delivery happens
                // on that handler's thread, not the thread calling run.
                val handler = handle.handler as Handler?
                if (handler != null) {
                    handler.post(SinkEventTask(handle, event, 9))
                }
            }
            5 -> run {
                // The key must be a String and the second value a List.
                val pair = first as KeyedTarget
                (pair.target as ListReceiver).onList(pair.key as String, second as List<*>)
            }
            6 -> (first as ValueConsumer).accept(second)
            7 -> (first as PeriodCallback).onPeriod(second as Period)
            8 -> run {
                val tcs = second as CompletionSource
                val task = first as com.google.firebase.messaging.l_2
                // Whatever b() returns becomes the result. Any Exception thrown inside the try is
                // stored on the task instead, so the waiting side gets either a value or a
                // failure.
                try { tcs.setResult(task.b()) } catch (exception: Exception) { tcs.task.setException(exception) }
            }
            9 -> run {
                val tracker = first as UseTracker
                val listener = second as SurfaceClient
                // Example: with users {A, B}, removing A completes nothing. Removing B empties the
                // set, so the completer gets null and both fields are cleared.
                synchronized(tracker.lock) {
                    @Suppress("UNCHECKED_CAST")
                    (tracker.users as HashSet<Any?>).remove(listener)
                    @Suppress("UNCHECKED_CAST")
                    if ((tracker.users as HashSet<Any?>).isEmpty()) {
                        (tracker.completer as Completer).set(null)
                        tracker.completer = null
                        tracker.pending = null
                    }
                }
            }
            10 -> run {
                val self = first as SurfaceHandle
                val captured = second as String
                try {
                    // Blocks this thread until the termination future finishes. On success the
                    // live count is decremented and logged together with the total.
                    self.terminationFuture.get()
                    self.printState(SurfaceHandle.activeCount.decrementAndGet(), SurfaceHandle.totalCount.get(), "Surface terminated")
                } catch (exception: Exception) {
                    // Any failure, including interruption, logs the stack trace text held in
                    // second and is rethrown. The closed flag and use count in that exception are
                    // read under the surface lock.
                    Logger.log("DeferrableSurface", "Unexpected surface termination for $self\nStack Trace:\n$captured")
                    synchronized(self.lock) {
                        throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", self, self.closed, self.useCount), exception)
                    }
                }
            }
            11 -> run {
                val mediator = first as SourceMediator
                // Each run builds a new observer and a new wrapper pairing it with the source,
                // before it checks whether the source is already present.
                val function = IndexedFunction(22, mediator)
                val observer = androidx.lifecycle.m_2(1, function)
                val source = second as androidx.lifecycle.Q_2?
                if (source == null) {
                    throw NullPointerException("source cannot be null")
                }
                val newSource = androidx.lifecycle.P_2(source, observer)
                val sources = mediator.sources
                // When the source is already mapped, the wrapper built here is not stored, and
                // only the existing one is checked below.
                val entry = sources.getEntry(source)
                var existing: Any? = null
                if (entry != null) {
                    existing = entry.value
                } else {
                    // Append a new entry at the end of the linked map.
                    val added = MapEntry(source, newSource)
                    // Appending updates the size and links the new entry by hand instead of going
                    // through a put call.
                    sources.size++
                    val last = sources.last
                    // In an empty map the new entry becomes both first and last.
                    if (last == null) {
                        sources.first = added
                        sources.last = added
                    } else {
                        last.next = added
                        added.previous = last
                        sources.last = added
                    }
                }
                val existingSource = existing as androidx.lifecycle.P_2?
                if (existingSource != null && existingSource.b !== observer) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                // A source is started through f only when it was newly stored and the mediator has
                // at least one active observer.
                if (existingSource == null && mediator.activeCount > 0) {
                    source.f(newSource)
                }
            }
            12 -> run {
                val task = first as SurfaceTask
                val latch = second as CountDownLatch
                // The latch counts down even when the task throws, so a thread blocked in await is
                // released either way.
                try { task.run() } finally { latch.countDown() }
            }
            13 -> run {
                val drawer = first as BitmapSurface
                val bitmap = second as Bitmap
                var canvas: Canvas? = null
                val surface = drawer.surface
                if (surface != null) {
                    // A hardware canvas is locked only while the drawer has a surface. With no
                    // surface, or no canvas, the bitmap is skipped.
                    canvas = surface.lockHardwareCanvas()
                }
                if (canvas != null) {
                    // The identity Matrix draws the bitmap at the origin with no scaling.
                    canvas.drawBitmap(bitmap, Matrix(), Paint())
                    // The surface is read again before posting. If it is null by then, the locked
                    // canvas is not posted.
                    val current = drawer.surface
                    if (current != null) {
                        current.unlockCanvasAndPost(canvas)
                    }
                }
            }
            14 -> ((first as Wrapper).inner as ParameterOwner).listener.onParameters(second as Parameters)
            15 -> run {
                val pair = first as TaggedHolder
                val label = Constants.LABEL
                val core = (pair.owner as ComponentListener).player
                val parameters = second as Parameters
                // The parameters are stored before the change event goes out, so listeners that
                // read player.parameters see the new value.
                core.parameters = parameters
                core.listenerSet.send(25, ParametersChangedEvent(parameters))
            }
            16 -> run {
                val pair = first as TaggedHolder
                val stats = second as StatsSnapshot
                synchronized(stats) {}
                val listener = pair.owner as ComponentListener
                val label = Constants.LABEL
                val reporter = listener.player.eventReporter
                val stamp = reporter.createStamp(reporter.periodTracker.current as PeriodKey)
                // The same stamp goes both to report and inside the StatsEvent.
                reporter.report(stamp, 1020, StatsEvent(stamp, stats, 22))
            }
            17 -> run {
                val value = (second as kotlin.jvm.internal.y_2).x
                ((first as ResultListener) as ResultChannel).send(value)
            }
            18 -> run {
                // Only the exception's message is forwarded, and it may be null.
                val message = (second as Exception).message
                ((first as ResultListener) as ResultChannel).send(ErrorPayload(message))
            }
            19 -> run {
                val pair = first as TextureHolder
                // The old texture and surface are captured before they are replaced. They are
                // released only after every player has moved to the new surface.
                val old: SurfaceTexture? = pair.texture
                val kill: Surface? = pair.surface
                val released = second as SurfaceTexture
                val newSurface: Surface = Surface(released)
                pair.texture = released
                pair.surface = newSurface
                @Suppress("UNCHECKED_CAST")
                for (call in pair.listeners as CopyOnWriteArrayList<ComponentListener>) {
                    call.player.setOutputSurface(newSurface)
                }
                if (old != null) { old.release() }
                if (kill != null) { kill.release() }
            }
            // The value is sent unchanged and may be null.
            20 -> ((first as ResultListener) as ResultChannel).send(second)
            21 -> run {
                val holder = first as ListenerProvider
                (holder.getListener() as ResultChannel).sendEvent(second as EventData)
            }
            22 -> run {
                val listener = (first as ListenerProvider).getListener()
                val value = (second as kotlin.jvm.internal.y_2).x
                (listener as ResultChannel).send(value)
            }
            23 -> run {
                val holder = first as ListenerProvider
                (holder.getListener() as ResultChannel).send(second as StatusPayload)
            }
            24 -> run {
                val command = first as Runnable
                val executor = second as SerialExecutor
                // scheduleNext runs in finally, so the serial queue keeps draining even if the
                // command throws.
                try { command.run() } finally { executor.scheduleNext() }
            }
            25 -> run {
                val renderer = first as SurfaceProcessor
                val executor = renderer.executor
                val image = second as SurfaceOutput
                // The output surface is obtained on the renderer's executor with a callback tied
                // to this output. It is then registered with the GL context and kept under its
                // output in outputSurfaces.
                val instance = image.getSurface(executor, IndexedCallback(1, renderer, image))
                renderer.glContext.registerSurface(instance)
                renderer.outputSurfaces.put(image, instance)
            }
            26 -> {
                val renderer = first as SurfaceProcessor
                // The input count goes up before the GL checks, so it is raised even when a check
                // fails.
                renderer.inputCount++
                val glContext = renderer.glContext
                // GlChecks is given the initialized flag and the GL thread, so this branch expects
                // an initialized context and is meant to run on that thread.
                GlChecks.checkState(glContext.initialized as AtomicBoolean, true)
                GlChecks.checkThread(glContext.glThread as Thread)
                val st = SurfaceTexture(glContext.textureId)
                val surfaceRequest = second as SurfaceRequest
                val requestedSize: Size = surfaceRequest.size
                // Example: a 1920x1080 request gives buffers of 1920x1080.
                st.setDefaultBufferSize(requestedSize.width, requestedSize.height)
                val surface = Surface(st)
                val cancelTask = IndexedRunnable(18, renderer, surfaceRequest)
                val executor = renderer.executor
                // Cancellation is handled on the renderer's executor by an IndexedRunnable that
                // holds the renderer and the request.
                surfaceRequest.addCancellationListener(executor, cancelTask)
                surfaceRequest.provideSurface(surface, executor, SurfaceReleaseListener(renderer, surfaceRequest, st, surface))
                // New frames go to the renderer's frame callback on glHandler.
                st.setOnFrameAvailableListener(renderer, renderer.glHandler)
            }
            27 -> run {
                val output = first as SurfaceOutput
                ((second as AtomicReference<*>).get() as CallbackConsumer).accept(SurfaceOutputCallback(output))
            }
            28 -> run {
                val renderer = first as DualSurfaceProcessor
                renderer.inputCount++
                val surfaceRequest = second as SurfaceRequest
                val glContext = renderer.glContext
                GlChecks.checkState(glContext.initialized as AtomicBoolean, true)
                GlChecks.checkThread(glContext.glThread as Thread)
                val primary = surfaceRequest.isPrimary
                // Primary requests sample the primary texture id, and all others the secondary
                // one.
                val texture = SurfaceTexture(if (primary) glContext.primaryTextureId else glContext.secondaryTextureId)
                val requestedSize: Size = surfaceRequest.size
                texture.setDefaultBufferSize(requestedSize.width, requestedSize.height)
                val st = Surface(texture)
                val releaseListener = DualSurfaceReleaseListener(renderer, texture, st)
                surfaceRequest.provideSurface(st, renderer.executor, releaseListener)
                // Both textures are stored, but only the secondary one gets a frame listener, so
                // secondary frames are what trigger the renderer.
                if (primary) renderer.primaryTexture = texture else { renderer.secondaryTexture = texture; texture.setOnFrameAvailableListener(renderer, renderer.glHandler) }
            }
            else -> {
                // Every kind not listed above, including negative values, lands here. This works
                // like kind 25 but for DualSurfaceProcessor, with callback index 2.
                val renderer = first as DualSurfaceProcessor
                val executor = renderer.executor
                val image = second as SurfaceOutput
                val instance = image.getSurface(executor, IndexedCallback(2, renderer, image))
                renderer.glContext.registerSurface(instance)
                renderer.outputSurfaces.put(image, instance)
            }
        }
    }
}
