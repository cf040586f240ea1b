/*
 * Gathers many unrelated zero-argument actions into one Function0 that chooses its work by
 * switchField and casts argument to the type that case needs. Some cases compute a value: a color
 * space descriptor from a platform ColorSpace, UI or gesture flags, a paused refresh status, or a
 * configured SQLiteOpenHelper. The others perform one side effect, such as disposing, closing,
 * cancelling, sending a signal or scheduling a runnable, and return Unit. switchField and argument
 * must agree, because a mismatched pair fails with ClassCastException when invoked. Any
 * switchField outside 0 to 21 treats argument as a MenuDialogInputSerializer and commits it.
 */
package app.imagebitmap

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.ColorSpace
import android.os.Build
import androidx.activity.ComponentActivity
import app.account.EnterAccountIdentifierData
import app.collections.CollectionHelpers
import app.colorspace.ColorSpaceDescriptor
import app.colorspace.ColorSpaces
import app.colorspace.RgbColorSpace
import app.colorspace.TransferParams
import app.colorspace.WhitePoint
import app.contentinfo.ContentInfoHolder
import app.credentials.CredentialUnsupportedException
import app.database.OpenHelper
import app.database.SQLiteHelperConfig
import app.datachannel.DataChannelHolder
import app.gesture.GestureNode
import app.gesture.NestedScrollSnapState
import app.gesture.TransformNode
import app.gesture.TransformSnapshot
import app.gesture.observeStateChanges
import app.graphics.ColorSpaceFunction
import app.invalidation.Invalidator
import app.isolate.BusinessProfileTeamTimelineCompanion
import app.isolate.EventSource
import app.isolate.LoadKind
import app.isolate.PausedStatus
import app.jobs.JobQueue
import app.menu.MenuDialogInputSerializer
import app.network.adapter.ContinuationResultCallback
import app.popup.PopupLayout
import app.provider.ValueFactory
import app.reference.Reference
import app.refresh.RefreshSignal
import app.room.RoomHolder
import app.room.runRoom
import app.tasks.SwitchRunnable
import app.text.EnterTextData
import app.text.StateSource
import app.ui.Answer2
import app.ui.ImageSerializer
import app.video.FlowCollectorLambda
import app.work.TaskQueue
import io.livekit.android.room.a_2
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.VideoSink

class SwitchFunction0(
    @JvmField val switchField: Int,
    @JvmField val argument: Any?,
) : Function0<Any?>, Lambda<Any?>(0) {
    /**
     * Each call re-reads both final fields, so one instance can be invoked repeatedly and repeats
     * the same work each time.
     */
    public override fun invoke(): Any? {
        when (switchField) {
            0 -> {
                // Returns the argument unchanged, so a null argument yields null.
                // ImageBitmapOptions' companion uses this case with null.
                return argument as ColorSpaceDescriptor?
            }

            1 -> {
                // Maps a platform color space to a predefined one, or builds an RGB space from its parameters.
                val colorSpace = argument as ColorSpace?
                var space: ColorSpaceDescriptor? = null
                when (colorSpace) {
                    // A null platform color space leaves space as null, so this case returns null
                    // rather than a default.
                    null -> {}
                    else -> {
                        // Android gives each named color space an id equal to its ColorSpace.Named
                        // ordinal, so comparing ids picks the matching predefined descriptor
                        // without comparing primaries.
                        val id = colorSpace.getId()
                        space = if (id == ColorSpace.Named.SRGB.ordinal) {
                            ColorSpaces.srgb
                        } else if (id == ColorSpace.Named.ACES.ordinal) {
                            ColorSpaces.aces
                        } else if (id == ColorSpace.Named.ACESCG.ordinal) {
                            ColorSpaces.acescg
                        } else if (id == ColorSpace.Named.ADOBE_RGB.ordinal) {
                            ColorSpaces.adobeRgb
                        } else if (id == ColorSpace.Named.BT2020.ordinal) {
                            ColorSpaces.bt2020
                        } else if (id == ColorSpace.Named.BT709.ordinal) {
                            ColorSpaces.bt709
                        } else if (id == ColorSpace.Named.CIE_LAB.ordinal) {
                            ColorSpaces.cieLab
                        } else if (id == ColorSpace.Named.CIE_XYZ.ordinal) {
                            ColorSpaces.cieXyz
                        } else if (id == ColorSpace.Named.DCI_P3.ordinal) {
                            ColorSpaces.dciP3
                        } else if (id == ColorSpace.Named.DISPLAY_P3.ordinal) {
                            ColorSpaces.displayP3
                        } else if (id == ColorSpace.Named.EXTENDED_SRGB.ordinal) {
                            ColorSpaces.extendedSrgb
                        } else if (id == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal) {
                            ColorSpaces.linearExtendedSrgb
                        } else if (id == ColorSpace.Named.LINEAR_SRGB.ordinal) {
                            ColorSpaces.linearSrgb
                        } else if (id == ColorSpace.Named.NTSC_1953.ordinal) {
                            ColorSpaces.ntsc1953
                        } else if (id == ColorSpace.Named.PRO_PHOTO_RGB.ordinal) {
                            ColorSpaces.proPhotoRgb
                        } else if (id == ColorSpace.Named.SMPTE_C.ordinal) {
                            ColorSpaces.smpteC
                        } else if (
                            Build.VERSION.SDK_INT >= 34 &&
                            run {
                                // The HLG and PQ names exist only from API 34, so the SDK check
                                // must come first. This lookup only tests whether one of them
                                // matched, with unspecified meaning no match.
                                val id2 = colorSpace.getId()
                                if (id2 == ColorSpace.Named.BT2020_HLG.ordinal) {
                                    ColorSpaces.bt2020Hlg
                                } else if (id2 == ColorSpace.Named.BT2020_PQ.ordinal) {
                                    ColorSpaces.bt2020Pq
                                } else {
                                    ColorSpaces.unspecified
                                }
                            } != ColorSpaces.unspecified
                        ) {
                            // Repeats the same lookup to produce the value once the test above has
                            // passed. Both copies must change together.
                            run {
                                val id2 = colorSpace.getId()
                                if (id2 == ColorSpace.Named.BT2020_HLG.ordinal) {
                                    ColorSpaces.bt2020Hlg
                                } else if (id2 == ColorSpace.Named.BT2020_PQ.ordinal) {
                                    ColorSpaces.bt2020Pq
                                } else {
                                    ColorSpaces.unspecified
                                }
                            }
                        } else {
                            // Reached for any space whose id matched no name: an RGB space is
                            // rebuilt from its parameters, and any other kind falls back to sRGB.
                            when (colorSpace) {
                                is ColorSpace.Rgb -> {
                                    var name: String = colorSpace.getName()
                                    var primaries: FloatArray = colorSpace.getPrimaries()
                                    // A three-value white point is treated as XYZ and projected to
                                    // xy by dividing by the sum. For example, (0.9505, 1.0, 1.089)
                                    // sums to 3.0395 and gives x 0.3127, y 0.329. A two-value
                                    // array is taken as xy already.
                                    val whitePoint: WhitePoint = if (colorSpace.getWhitePoint().size == 3) {
                                        val sum: Float =
                                            colorSpace.getWhitePoint()[0] + colorSpace.getWhitePoint()[1] + colorSpace.getWhitePoint()[2]
                                        val normalizedWhitePoint = WhitePoint(
                                            colorSpace.getWhitePoint()[0] / sum,
                                            colorSpace.getWhitePoint()[1] / sum
                                        )
                                        normalizedWhitePoint
                                    } else {
                                        val rawWhitePoint = WhitePoint(
                                            colorSpace.getWhitePoint()[0],
                                            colorSpace.getWhitePoint()[1]
                                        )
                                        rawWhitePoint
                                    }
                                    var transform: FloatArray = colorSpace.getTransform()
                                    // Wraps the same platform space twice, with selector 0 and
                                    // then 1, and both are passed on in that order.
                                    val firstFunction = ColorSpaceFunction(colorSpace, 0)
                                    val secondFunction = ColorSpaceFunction(colorSpace, 1)
                                    // The value range is read from component 0 only.
                                    val minValue: Float = colorSpace.getMinValue(0)
                                    val maxValue: Float = colorSpace.getMaxValue(0)

                                    val transferParameters =
                                        colorSpace.getTransferParameters()
                                    var transferParams: TransferParams? = null
                                    // The platform returns null when the space has no parametric
                                    // transfer function, and transferParams then stays null.
                                    if (transferParameters != null) {
                                        val g = transferParameters.g
                                        val a = transferParameters.a
                                        val b = transferParameters.b
                                        val c = transferParameters.c
                                        val d = transferParameters.d
                                        val e = transferParameters.e
                                        val f = transferParameters.f
                                        val params = TransferParams(g, a, b, c, d, e, f)
                                        transferParams = params
                                    }
                                    val rgbSpace = RgbColorSpace(
                                        name,
                                        primaries,
                                        whitePoint,
                                        transform,
                                        firstFunction,
                                        secondFunction,
                                        minValue,
                                        maxValue,
                                        transferParams,
                                        colorSpace.getId()
                                    )
                                    rgbSpace
                                }

                                else -> {
                                    ColorSpaces.srgb
                                }
                            }
                        }
                    }
                }
                return space
            }

            2 -> {
                val popup = argument as PopupLayout
                // The answer counts only when it exists and is active. The result is true only if
                // that holds and a popup content size is set.
                val existing: Answer2? = PopupLayout.answerOf(popup)
                val value = if (existing != null && existing.isActive()) existing else null
                return value != null && popup.popupContentSize != null
            }

            3 -> {
                val onEditingFinished = argument as EnterTextData
                // Requires the active state to be true, and then either no pending edit or a
                // pending edit whose own state is true. For example, active true with a pending
                // edit in state false gives false.
                val value =
                    onEditingFinished.activeState.value as Boolean && run {
                        val edit = onEditingFinished.pendingEditState.value as PendingEdit?
                        edit == null || edit.pendingState.value as Boolean
                    }
                return value

            }

            4 -> {
                // Reads the current enabled flag each time instead of caching it.
                return (argument as NestedScrollSnapState).enabledState.value as Boolean

            }

            5 -> {
                // A zoomed-in test: a current transform scale of 1.5 gives true, and exactly 1.0
                // gives false.
                return (((argument as TransformNode).stateSource as StateSource).current() as TransformSnapshot).transform.scale > 1.0f

            }

            6 -> {
                val node = argument as GestureNode
                // Starts the observation in the node's own scope and returns at once, without
                // waiting for it to run or finish.
                node.coroutineScope.launch {
                    observeStateChanges(node)
                }
                return Unit

            }

            7 -> {
                (argument as PeerConnectionFactory).dispose()
                return Unit

            }

            8 -> {
                (argument as RoomHolder).session.close()
                return Unit

            }

            9 -> {
                val room = argument as a_2
                // runBlocking holds the calling thread until runRoom completes, so this case must
                // not run on a thread that runRoom itself waits for.
                runBlocking {
                    runRoom(room)
                }
                return Unit

            }

            10 -> {
                val content = argument as ImageSerializer
                // Cancels only a request that has not finished. A null request is skipped through
                // the safe call.
                if (!(content.doneState.value as Boolean)) {
                    content.request?.cancel()
                }
                return Unit

            }

            11 -> {
                // Takes an element of the account data's items through
                // CollectionHelpers.elementOrNull, which may be null.
                val entry = CollectionHelpers.elementOrNull(
                    (((argument as EventSource).holder.content as Reference).target as EnterAccountIdentifierData).items()
                ) as BusinessProfileTeamTimelineCompanion?
                var status: PausedStatus? = null
                // Returns the entry only when it is a PausedStatus whose load kind is REFRESH. Any
                // other entry, or no entry, gives null.
                if (entry != null && entry is PausedStatus) {
                    if (entry.loadKind == LoadKind.REFRESH) {
                        status = entry
                    }
                }
                return status
            }

            12 -> {
                val events = (argument as RefreshSignal).events
                // Pushes a single Unit onto the signal's events, so listeners only learn that a
                // refresh was asked for and receive no data.
                events.send(Unit)
                return Unit
            }

            // Always reports failure to the callback with CredentialUnsupportedException and never
            // delivers a result.
            13 -> {
                (argument as ContinuationResultCallback).onError(CredentialUnsupportedException("Your device doesn't support credential manager"))
                return Unit
            }

            14 -> {
                val videoSinkCollection = argument as FlowCollectorLambda
                // Sinks are detached from the track only while the collection is not released, so
                // a released collection never touches its track.
                if (!videoSinkCollection.isReleased()) {
                    for (sink in (videoSinkCollection.sinks as ArrayList<VideoSink>)) {
                        videoSinkCollection.videoTrack().removeSink(sink)
                    }
                }
                // Clearing happens in both branches, so the collection drops its sink references
                // even when the track was not touched.
                videoSinkCollection.sinks.clear()
                return Unit

            }

            // Hands SwitchRunnable case 7 to the queue's own executor instead of running it on the
            // caller's thread. Case 17 does the same for JobQueue with runnable case 15.
            15 -> {
                (argument as TaskQueue).executor().execute(SwitchRunnable(7, argument as TaskQueue))
                return Unit

            }

            16 -> {
                return (argument as ValueFactory).create()

            }

            17 -> {
                (argument as JobQueue).executor().execute(SwitchRunnable(15, argument as JobQueue))
                return Unit

            }

            // Unregisters the observer first so no callbacks arrive during shutdown, then closes
            // the channel and disposes it last. After disposal the channel must not be used again.
            18 -> {
                (argument as DataChannelHolder).dataChannel.unregisterObserver()
                val channel: DataChannel = (argument as DataChannelHolder).dataChannel
                channel.close()
                channel.dispose()
                return Unit

            }

            19 -> {
                val callback = argument as SQLiteHelperConfig
                val databaseName = callback.name
                val context = callback.context
                // A named database goes to the no-backup directory when requested.
                val flag = !callback.useNoBackupDirectory || databaseName == null
                val helper: SQLiteOpenHelper = if (flag) {
                    val created = OpenHelper(
                        context,
                        databaseName,
                        ContentInfoHolder(22),
                        callback.helperCallback,
                        callback.helperFlag
                    )
                    created
                } else {
                    val created = OpenHelper(
                        context,
                        File(context.getNoBackupFilesDir(), databaseName).getAbsolutePath(),
                        ContentInfoHolder(22),
                        callback.helperCallback,
                        callback.helperFlag
                    )
                    created
                }
                // Write-ahead logging is set on the helper before it is returned, so it takes
                // effect when the database is first opened through it.
                helper.setWriteAheadLoggingEnabled(callback.writeAheadLoggingEnabled)
                return helper
            }

            20 -> {
                (argument as ComponentActivity).reportFullyDrawn()
                return Unit

            }

            21 -> {
                (argument as Invalidator).invalidate()
                return Unit

            }

            else -> {
                (argument as MenuDialogInputSerializer).commit()
                return Unit

            }
        }
    }
}
