/*
 * Implements many unrelated interfaces in one class whose kind integer changes only what get and
 * toString return; every other member ignores it. It turns settings JSON into AppSettings,
 * shortens stack traces that repeat a run of frames, picks between local and remote module
 * versions, and finds the OpenSSLSocketImpl class for a socket. It also offers file helpers for
 * deleting, emptying a directory, renaming and opening a sink. Several interface methods are empty
 * or return null, and the companion object holds shared instances of fixed kinds.
 */
package app.platform

import android.content.Context
import app.core.CallbackHandler
import app.core.Configuration
import app.core.ContextKey
import app.core.ProgressListener
import app.core.ResultCallback
import app.core.StringResolver
import app.core.TaskHandle
import app.crash.CurrentTimeSource
import app.crash.LogStore
import app.crash.StackTraceTrimmer
import app.datagateway.DataSink
import app.datagateway.FileLogger
import app.datagateway.SinkFactory
import app.di.ConscryptSocketAdapter
import app.di.SocketAdapterApi
import app.di.SocketPlatform
import app.flags.AppSettings
import app.flags.FeatureFlags
import app.flags.SessionSettings
import app.flags.SettingsSource
import app.measurement.FlagListener
import app.measurement.FlagSupplier
import app.measurement.MeasurementFlags
import app.util.ModuleLoader
import app.util.ModuleSelection
import app.util.ModuleVersionSource
import app.util.ModuleVersions
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.HashMap
import javax.net.ssl.SSLSocket
import org.json.JSONException
import org.json.JSONObject

/** Multi-purpose helper; [kind] selects the behaviour of the shared members. */
class PlatformHelper(@JvmField val kind: Int) :
  ContextKey,
  CallbackHandler,
  CurrentTimeSource,
  TaskHandle,
  ResultCallback,
  SocketPlatform,
  ModuleVersionSource,
  ModuleLoader,
  LogStore,
  ProgressListener,
  SettingsSource,
  StackTraceTrimmer,
  StringResolver,
  FlagListener,
  FlagSupplier {

  /**
   * The configuration argument is not stored; every instance built this way has kind 19.
   */
  constructor(configuration: Configuration) : this(19)

  /**
   * Only the last expression of each branch is returned: kind 27 gives a Boolean, kind 28 gives
   * the result of D3_2.a(), and every other kind gives a Long.
   */
  override fun get(): Any =
    when (kind) {
      27 -> {
        o3_2.Y.x.x as p3_2
        q3_2.b.b() as Boolean
      }
      28 -> D3_2.a()
      else -> {
        MeasurementFlags.all
        i3_2.Y.get()
        k3_2.b.b() as Long
      }
    }

  /** Returns true if `sslSocket` is provided by Conscrypt. */
  override fun isConscryptSocket(sslSocket: SSLSocket): Boolean =
    sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")

  /** Looks up OpenSSLSocketImpl among the superclasses of the socket's class. */
  override fun getSocketAdapter(sslSocket: SSLSocket): SocketAdapterApi {
    val socketClass: Class<*> = sslSocket::class.java
    var possibleClass: Class<*> = socketClass
    // Walks up the superclass chain, matching on the simple class name; if it reaches a class with
    // no superclass, it throws AssertionError.
    while (possibleClass.simpleName != "OpenSSLSocketImpl") {
      possibleClass =
        possibleClass.superclass
          ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
    }
    // The adapter gets the matched ancestor class, which need not be the socket's own class.
    return ConscryptSocketAdapter(possibleClass)
  }

  @Throws(JSONException::class)
  override fun parse(timeSource: PlatformHelper, json: JSONObject): AppSettings {
    json.optInt("settings_version", 0)
    // Every value except the features object is optional; absent keys take the defaults given
    // here.
    val cacheDuration = json.optInt("cache_duration", 3600)
    val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
    val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
    val backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
    val sessionSettings =
      if (json.has("session")) {
        // With no session object, the empty JSONObject makes optInt return its default, so the
        // limit is 8 in both branches unless the key is set.
        SessionSettings(json.getJSONObject("session").optInt("max_custom_exception_events", 8))
      } else {
        SessionSettings(JSONObject().optInt("max_custom_exception_events", 8))
      }
    // getJSONObject throws JSONException when features is missing, so that object is required.
    val features = json.getJSONObject("features")
    val featureFlags =
      FeatureFlags(
        features.optBoolean("collect_reports", true),
        features.optBoolean("collect_anrs", false),
        features.optBoolean("collect_build_ids", false),
      )
    val expiresAt =
      if (json.has("expires_at")) {
        json.optLong("expires_at")
      } else {
        // Without expires_at, expiry is now plus the cache duration in milliseconds: the default
        // 3600 s gives the current time plus 3,600,000 ms.
        cacheDuration * 1000L + System.currentTimeMillis()
      }
    return AppSettings(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStepSeconds)
  }

  /**
   * The log-store members are no-ops: nothing is written, closed or deleted, and getLogAsString
   * always returns null.
   */
  override fun closeLogFile() {}

  override fun getLogAsString(): String? = null

  override fun onProgress(value: Serializable?, code: Int) {}

  override fun deleteLogFile() {}

  /**
   * Collapses runs where a window of frames repeats straight after itself, keeping at most 10
   * copies in a row; for example, 12 identical frames come back as 10, while [a,b,a,b,a,b,c] keeps
   * all 7 and returns the input array itself.
   */
  override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
    val lastIndices = HashMap<StackTraceElement, Int>()
    val buffer = arrayOfNulls<StackTraceElement>(elements.size)
    var repeats = 1
    var size = 0
    var index = 0
    while (index < elements.size) {
      val element = elements[index]
      val previousIndex = lastIndices[element]
      var windowSize = 0
      var repeated = false
      if (previousIndex != null) {
        // The window is the distance back to the last place this frame began a run, so a repeat is
        // checked against exactly that span.
        windowSize = index - previousIndex
        // The bounds test keeps the slice being compared inside the array; a window that would run
        // past the end is treated as new frames.
        if (index + windowSize <= elements.size) {
          repeated = true
          for (offset in 0 until windowSize) {
            if (elements[previousIndex + offset] != elements[index + offset]) {
              repeated = false
              break
            }
          }
        }
      }
      var lastIndex = index
      if (repeated) {
        // A repeated run is copied only while fewer than 10 repeats have been kept.
        if (repeats < 10) {
          System.arraycopy(elements, index, buffer, size, windowSize)
          size += windowSize
          repeats++
        }
        // Skipped or copied, the whole window is consumed, so the next pass starts after it.
        lastIndex = index + windowSize - 1
      } else {
        buffer[size] = element
        size++
        repeats = 1
      }
      // The start of the window is recorded, not its end, so the next comparison uses the same
      // window length.
      lastIndices[element] = index
      index = lastIndex + 1
    }
    val trimmed = arrayOfNulls<StackTraceElement>(size)
    System.arraycopy(buffer, 0, trimmed, 0, size)
    // A new array is returned only when something was dropped; otherwise the caller gets the
    // original array back.
    if (size < elements.size) {
      @Suppress("UNCHECKED_CAST")
      return trimmed as Array<StackTraceElement>
    }
    return elements
  }

  override fun getRemoteVersion(context: Context, moduleId: String, checkRemote: Boolean): Int =
    ModuleVersions.getRemoteVersion(context, moduleId, checkRemote)

  /**
   * Always returns null, whatever the key or fallback.
   */
  override fun resolve(key: String?, fallback: String?): String? = null

  override fun selectModule(
    context: Context,
    moduleId: String,
    versions: ModuleVersionSource,
  ): ModuleSelection {
    val selection = ModuleSelection()
    selection.localVersion = versions.getLocalVersion(context, moduleId)
    // The remote version is always looked up with the remote check set to true.
    val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
    selection.remoteVersion = remoteVersion
    val localVersion = selection.localVersion
    // When neither version exists, selection 0 means nothing to load.
    if (localVersion == 0 && remoteVersion == 0) {
      selection.selection = 0
      return selection
    }
    // Ties favour local: local 5 and remote 5 give -1, while local 3 and remote 5 give 1.
    selection.selection = if (localVersion >= remoteVersion) -1 else 1
    return selection
  }

  override fun getLocalVersion(context: Context, moduleId: String): Int =
    ModuleVersions.getLocalVersion(context, moduleId)

  override fun writeToLog(timestamp: Long, message: String?) {}

  fun delete(file: File) {
    // A file that is already gone counts as deleted; the method throws only if the file still
    // exists after the attempt.
    if (!file.delete() && file.exists()) {
      throw IOException("failed to delete $file")
    }
  }

  /**
   * Empties a directory recursively but leaves the directory itself in place. listFiles returns
   * null for a non-directory or unreadable path, which is reported as IOException.
   */
  @Throws(IOException::class)
  fun deleteContents(directory: File) {
    val files = directory.listFiles() ?: throw IOException("not a readable directory: $directory")
    for (file in files) {
      if (file.isDirectory) {
        // Subdirectories are emptied first because File.delete fails on a directory that still has
        // entries.
        deleteContents(file)
      }
      if (!file.delete()) {
        throw IOException("failed to delete $file")
      }
    }
  }

  fun exists(file: File): Boolean = file.exists()

  fun rename(from: File, to: File) {
    // The target is removed first, so an existing file at the destination is replaced; a missing
    // target is fine.
    delete(to)
    if (!from.renameTo(to)) {
      throw IOException("failed to rename $from to $to")
    }
  }

  @Throws(FileNotFoundException::class)
  fun sink(file: File): DataSink =
    try {
      FileLogger.logger
      SinkFactory.sink(FileOutputStream(file, false))
    } catch (e: FileNotFoundException) {
      // On FileNotFoundException the parent directories are created and the open is tried once
      // more; a second failure propagates to the caller.
      file.parentFile.mkdirs()
      FileLogger.logger
      SinkFactory.sink(FileOutputStream(file, false))
    }

  /**
   * Only kinds 1 and 10 have fixed labels; all others fall back to the default object string.
   */
  override fun toString(): String =
    when (kind) {
      1 -> "CompositionErrorContext"
      10 -> "FileSystem.SYSTEM"
      else -> super.toString()
    }

  companion object {
    /**
     * A mutable, nullable slot for one shared instance, separate from the fixed-kind instances
     * below.
     */
    @JvmField var instance: PlatformHelper? = null
    @JvmField val TYPE_7 = PlatformHelper(7)
    @JvmField val TYPE_26 = PlatformHelper(26)
    @JvmField val TYPE_27 = PlatformHelper(27)
    @JvmField val TYPE_28 = PlatformHelper(28)
    @JvmField val TYPE_29 = PlatformHelper(29)
  }
}
