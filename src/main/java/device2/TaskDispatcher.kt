/*
 * One class implements many single-method callback interfaces and holds just two constructor
 * values: kind selects a branch in the methods that switch on it, and payload is cast to whatever
 * type each method expects. A method called with the wrong kind and payload pair fails with
 * ClassCastException at the cast. Branches either work on the payload directly, such as SQLite
 * cleanup, clamping a sample index or storing a completer, or forward the argument to the payload
 * or to a coroutine launched on the payload's scope.
 */
package device2

import lists.HiddenInputFieldSerializer
import lists.ReviewSettings

import futures.CurrencyAdapter
import futures.FutureCompleter

import media.CallToActionTileContentSerializer
import media.NotificationKind

import mathutil.Credentials

import logging.Amount

import inputcontent.OtpVerification

import content.ContentBuilder
import content.LegacyContentBuilder
import content.PausedStatus

import codec.ClientEventInfoSerializer
import codec.FeatureGate
import codec.InputFlowDataSerializer

import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputContentInfo

import androidx.appcompat.widget.x_2
import androidx.credentials.playservices.HiddenActivity

import app.isolate.CoroutineScopeHolder

import camerarepo.CameraRegistry

import cloudmessage.IncomingMessage

import com.google.firebase.messaging.A_2
import com.google.firebase.messaging.C
import com.google.firebase.messaging.FirebaseMessaging

import commit.CommitContentListener
import commit.SheetEvent

import consumers.ValueConsumer

import app.contentinfo.ContentInfoHolder

import credentials.ResultCallback

import dropreasons.DropReason

import eventstore.EventDatabase
import eventstore.EventStorage

import imagereader.ActiveStatus
import imagereader.ImageReaderListener

import trackselect.ConfigHolder
import trackselect.SelectorConfig
import trackselect.TrackEntry

import fcm.FcmTokenRepository
import fcm.FcmTokenSync

import app.analytics.SatisfactionSurveyManager
import app.analytics.SurveyFlowLambda

import io.intercom.android.sdk.activities.IntercomSheetActivity

import seeking.ButtonActionSerializer
import seeking.StreamInfo

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ScheduledFuture

import images.ImageResponseCompanion

import logs.LogLevel
import logs.LogSink
import logs.LoggedException
import logs.Logger2

import notifications.NullableSerializers

import queries.StoreQuery

import scheduling.EventRescheduler

import sections.GuardedBlock

import surfaces.SettableResult
import surfaces.SurfaceOutputHandle

import tasks.CompletionListener
import tasks.CredentialsRepository
import tasks.PendingTask

import threads.ThreadChecks

import tostring.ClassNames

import transform.TransformResult

import transport.TransportRecord

class TaskDispatcher(
    val kind: Int,
    val payload: Any?,
) : FormatScorer, ClientEventInfoSerializer, ImageReaderListener, CredentialsRepository, CompletionListener,
    CurrencyAdapter, ConfigHolder, CommitContentListener, ButtonActionSerializer, ValueConsumer, GuardedBlock {

    /**
     * Returns 1 only when the gate's type matches the format's typeName or its alternate type, and
     * the gate also supports and accepts the format. The && short-circuits, so supports and
     * accepts run only after a type match.
     */
    override fun score(value: Any?): Int {
        val gate = value as FeatureGate
        gate.javaClass
        val format = payload as CallToActionTileContentSerializer
        val typeName = format.typeName
        val type = gate.type
        if ((type == typeName || type == InputFlowDataSerializer.alternateType(format))
            && gate.supports(format, false)
            && gate.accepts(format)
        ) {
            return 1
        }
        return 0
    }

    override fun apply(value: Any?): TransformResult {
        return (payload as ImageResponseCompanion).invoke(value) as TransformResult
    }

    /**
     * If the reader returns an image, it is logged as discarded and closed, and nothing else
     * happens. An IllegalStateException from acquireNext, the thread check or close is swallowed,
     * so this callback does not throw it.
     */
    override fun onImageAvailable(reader: ActiveStatus) {
        (payload as CoroutineScopeHolder).javaClass
        try {
            val closeable: AutoCloseable? = reader.acquireNext()
            if (closeable != null) {
                ThreadChecks.checkMainThread()
                Amount.warn(
                    "CaptureNode",
                    "Discarding ImageProxy which was inadvertently acquired: $closeable",
                )
                closeable.close()
                return
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun onSuccess(value: Any?) {
        val target = payload
        when (kind) {
            5 -> {
                // A null message skips both the data handling and the call on the messaging
                // object.
                val message = value as IncomingMessage?
                val messagingState = FirebaseMessaging.k
                val messaging = target as FirebaseMessaging
                messaging.javaClass
                if (message != null) {
                    NullableSerializers.handle(message.data)
                    messaging.e()
                }
            }
            // Kinds 12, 13, 14 and every other kind all forward value unchanged to the payload's
            // ResultCallback.
            12 -> {
                val companion = HiddenActivity.Companion
                (target as ResultCallback).invoke(value)
            }
            13 -> {
                val companion = HiddenActivity.Companion
                (target as ResultCallback).invoke(value)
            }
            14 -> {
                val companion = HiddenActivity.Companion
                (target as ResultCallback).invoke(value)
            }
            else -> {
                val companion = HiddenActivity.Companion
                (target as ResultCallback).invoke(value)
            }
        }
    }

    override fun getIndexForTime(timeUs: Long): Long {
        val info = payload as StreamInfo
        // Scales microseconds to a sample index before bounding it to 0..sampleCount-1.
        // Multiplying first keeps precision: timeUs 500_000 at sampleRate 48_000 gives 24_000, and
        // with sampleCount 1_000 the bounds are 0 and 999.
        return Credentials.constrain(timeUs * info.sampleRate / 1_000_000L, 0L, info.sampleCount - 1L)
    }

    /**
     * The parameter kind shadows the kind field. One TrackEntry is added for each position 0 until
     * kind.length, so trackIndices must hold at least that many elements or the read throws.
     */
    override fun createTracks(
        index: Int,
        kind: NotificationKind,
        trackIndices: IntArray,
    ): HiddenInputFieldSerializer {
        val builder = ReviewSettings.builder()
        var i = 0
        while (i < kind.length) {
            val trackIndex = trackIndices[i]
            val config = payload as SelectorConfig
            builder.add(TrackEntry(index, kind, i, config, trackIndex))
            i++
        }
        return builder.build()
    }

    override fun execute(): Any? {
        when (kind) {
            22 -> {
                val store = (payload as EventStorage) as EventDatabase
                // The cutoff is the current clock time minus the maximum age: time 10_000 with
                // maxAgeMs 3_000 gives 7_000, so rows with timestamp_ms below 7_000 are counted
                // and then deleted.
                val cutoff = store.clock.getTime() - store.config.maxAgeMs
                val database: SQLiteDatabase = store.getDatabase()
                // Counting and deleting run in one transaction. If either throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the work back.
                database.beginTransaction()
                try {
                    // The same args array feeds both the count query and the delete, so both see
                    // the same cutoff.
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor =
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args,
                        )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's count is recorded as dropped with MESSAGE_TOO_OLD
                            // before its rows are removed.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val delete = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    // Returns the number of deleted rows, boxed as the Any? result.
                    return delete
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Runs StoreQuery(14) on the rescheduler's store, hands each returned record to
                // the scheduler with 1 and false, and returns null.
                val rescheduler = payload as EventRescheduler
                val iterable = (rescheduler.store as EventDatabase).runQuery(StoreQuery(14)) as Iterable<TransportRecord>
                for (element in iterable) {
                    rescheduler.scheduler.schedule(element, 1, false)
                }
                return null
            }
        }
    }

    override fun onComplete(task: PendingTask) {
        val target = payload
        when (kind) {
            6 -> {
                A_2.b(target as Intent)
            }
            7 -> {
                (target as C).b.c(null)
            }
            8 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
            11 -> {
                // The completed task is passed into SurveyFlowLambda, which is launched on the
                // manager's scope.
                val manager = target as SatisfactionSurveyManager
                ClassNames.launch(
                    manager.scope,
                    null,
                    null,
                    SurveyFlowLambda(manager, task, null),
                    3,
                )
            }
            else -> {
                // On success, the token is logged to every sink whose minimum level is at most
                // Debug and then handed to FcmTokenSync on the repository's scope. On failure, the
                // task's exception is wrapped in a LoggedException and logged to sinks whose
                // minimum level is at most Error.
                if (task.isSuccessful()) {
                    val token = task.getResult() as String
                    val iterable: Iterable<LogSink> = Logger2.sinks.values
                    // Matching sinks are gathered into a list first, and the log calls run over
                    // that list.
                    val list = ArrayList<LogSink>()
                    for (element in iterable) {
                        if (element.getMinLevel().compareTo(LogLevel.Debug) <= 0) {
                            list.add(element)
                        }
                    }
                    val logMessage = "FCM token generated"
                    for (sink in list) {
                        sink.log(null, logMessage, null)
                    }
                    val repository = target as FcmTokenRepository
                    ClassNames.launch(
                        repository.scope,
                        null,
                        null,
                        FcmTokenSync(repository, token, null),
                        3,
                    )
                } else {
                    val allSinks: LinkedHashMap<*, *> = Logger2.sinks
                    val error = task.getException()
                    val message = Logger2.format(null, "FCM token generation error")
                    val exception = LoggedException(message, error)
                    val iterable: Iterable<LogSink> = Logger2.sinks.values
                    val list = ArrayList<LogSink>()
                    for (element in iterable) {
                        if (element.getMinLevel().compareTo(LogLevel.Error) <= 0) {
                            list.add(element)
                        }
                    }
                    for (sink in list) {
                        sink.logError(null, exception, "FCM token generation error")
                    }
                }
            }
        }
    }

    /**
     * Each branch stores the completer on the payload and returns a descriptive string.
     */
    override fun attachCompleter(result: FutureCompleter): Any? {
        when (kind) {
            9 -> {
                val registry = payload as CameraRegistry
                // Kind 9 assigns under the registry's lock, so the write is ordered with other
                // code that holds the same lock.
                synchronized(registry.lock) {
                    registry.deinitCompleter = result
                    return "CameraRepository-deinit"
                }
            }
            17 -> {
                val settable = payload as SettableResult
                settable.completer = result
                // The returned text includes the settable's hashCode, so different instances
                // produce different strings.
                return "SettableFuture hashCode: ${settable.hashCode()}"
            }
            else -> {
                (payload as SurfaceOutputHandle).closeCompleter = result
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    override fun onCommitContent(contentInfo: ContentInfoHolder, flags: Int, extras: Bundle?): Boolean {
        var bundle = extras
        // Bit 1 of flags asks for a permission grant. If the request throws, the method logs a
        // warning and returns false without dispatching anything.
        if ((flags and 1) != 0) {
            try {
                contentInfo.requestPermission2()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e,
                )
                return false
            }
            val inputContentInfo =
                (contentInfo.target as OtpVerification).inputContentInfo as InputContentInfo
            if (bundle == null) {
                bundle = Bundle()
            } else {
                // Copies the caller's extras, or creates a new Bundle when there are none, so the
                // caller's bundle is not modified when the content info entry is added.
                bundle = Bundle(bundle)
            }
            bundle.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo,
            )
        }
        val data =
            ClipData(
                contentInfo.getDescription2(),
                ClipData.Item(contentInfo.getContentUri2()),
            )
        val builder: ContentBuilder
        // API 31 and above use ContentInfoHolder, while older releases fill a LegacyContentBuilder
        // by hand. Both use source 2 and the same clip.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = ContentInfoHolder(data, 2)
        } else {
            val legacyBuilder = LegacyContentBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = data
            legacyBuilder.source = 2
        }
        builder.setLinkUri(contentInfo.getLinkUri2())
        builder.setExtras(bundle)
        val received = builder.build()
        // Returns true exactly when dispatch returns null for the built content.
        return (PausedStatus.dispatch(payload as x_2, received) == null)
    }

    override fun accept(value: Any?) {
        // Casts value to SheetEvent and passes it to IntercomSheetActivity.e together with the
        // payload activity.
        IntercomSheetActivity.e(payload as IntercomSheetActivity, value as SheetEvent)
    }
}
