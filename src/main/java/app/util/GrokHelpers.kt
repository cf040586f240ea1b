/*
 * Top-level helpers with little in common: factories for ConversationRepository and
 * ConversationListViewModel that differ in how pinning is configured, a drawable-to-bitmap
 * renderer, a Bundle save and restore pair for state-keeper state, readers that turn SQLite schema
 * cursors into m7 values, a class-loader lookup cached in two file-level fields, and small
 * numeric, text and coroutine utilities. Only loadDynamiteClassLoader reads and writes the two
 * fields, and it does so under @Synchronized. putStateKeeperState and getStateKeeperState use the
 * same key and serializer, so a Bundle written by one can be read back by the other.
 */
package app.util

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.PopupWindow
import androidx.compose.foundation.Canvas as ComposeCanvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import avatar.AvatarSize
import avatar.ProfileAvatar
import buttons.IconButtonStyle
import camera.CameraController
import camera.CameraPreview
import colors.LocalGrokColors
import colors.LocalGrokColorsFactory
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.q0_2
import common.GrokIconButton
import common.TabOverflowMenuContent
import common.deserialize
import common.serialize
import app.conversation.media.ConversationListViewModel
import app.conversation.media.PinnedChatsFlag
import app.conversations.ConversationRepository
import app.conversations.ConversationRepositoryApi
import app.conversations.ConversationRepositoryProvider
import conversations.PinnedChatsCountLocalStore
import app.conversations.RepositoryConfig
import dateformat.formatAbsoluteDate
import decoding.SampleSizeCalculator
import decoding.validateSampleSize
import entries.Entry
import app.analytics.ClientHandle
import app.analytics.ConfigKey
import flags.DynamicConfigName
import app.analytics.IntFlag
import geometry.PackedSize
import melbedor.ModelMode
import melbedor.NotificationUiOption
import melbedor.TaskCadence
import melbedor.TaskResult
import melbedor.TaskResultStatus
import melbedor.TaskSchedule
import melbedor.TaskWithSchedule
import icons.GrokIcons
import java.io.Serializable
import java.time.DateTimeException
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import kotlin.time.toKotlinInstant
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.runInterruptible
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import logging.LogEntry
import logging.Loggers
import logging.Severity
import mediaui.CameraControls
import mediaui.QueryOptions
import passkeys.PasskeyData
import profilestate.UserProfileState
import region.Region
import scaffold.SettingsScaffold
import settings.SettingsScope
import settingsui.BirthDateRow
import settingsui.SettingsCard
import settingsui.SettingsItem
import settingsui.SettingsSectionTitle
import settingsui.SettingsValueRow
import shadow.DefaultShadowElevation
import shadow.ShadowStyle
import shared.VerifiedBadges
import shared.isHardwareConfig
import tasks.AnnualRecurrence
import grok.tasks.ArchivedStatus
import tasks.CompletedStatus
import grok.tasks.DailyRecurrence
import grok.tasks.Failed
import grok.tasks.GrokTask
import grok.tasks.GrokTaskSettings
import tasks.MonthlyRecurrence
import tasks.OnceRecurrence
import grok.tasks.Scheduled
import tasks.TaskModelMode
import tasks.WeeklyRecurrence
import theme.grokColors
import theme.grokTypography
import themelocals.LocalClock
import themelocals.LocalColorPalette
import upload.UploadLimits
import grok.userprofile.DefaultGrokUserProfileComponent
import userprofile.GrokUserProfileComponent
import userprofile.UserProfileSettings
import userprofile.UserProfileTopBar
import version.Version

/**
 * Cached result of loadDynamiteClassLoader; once it is non-null, later calls return it without
 * touching any thread groups.
 */
@JvmField
var dynamiteClassLoader: ClassLoader? = null

/**
 * Loader thread found or started by loadDynamiteClassLoader; while it is set, later calls skip the
 * thread-group search and only read its context class loader.
 */
@JvmField
var dynamiteLoaderThread: Thread? = null

/**
 * The config gets a lambda rather than a Boolean, so the flag is read each time the config invokes
 * it, not once here.
 */
fun launchRequest(
  provider: ConversationRepositoryProvider,
  pinnedChatsFlag: PinnedChatsFlag
): ConversationRepository =
  provider.createRepository(RepositoryConfig { pinnedChatsFlag.isConversationPinningEnabled() })

/**
 * Returns the drawable's own bitmap when it can be reused as is; otherwise it draws the drawable
 * into a new bitmap scaled by the multiplier from k8.j_2.b.
 */
fun drawableToBitmap(
  drawable: Drawable,
  bitmapConfig: Bitmap.Config?,
  size: y8.i_2,
  scale: y8.g_2,
  allowInexactSize: Boolean
): Bitmap {
  if (drawable is BitmapDrawable) {
    val bitmap = drawable.bitmap
    // A null or hardware config falls back to ARGB_8888, the same config a freshly drawn bitmap
    // gets below, so the comparison that follows matches like with like.
    val normalizedConfig =
      if (bitmapConfig != null && !isHardwareConfig(bitmapConfig)) bitmapConfig else Bitmap.Config.ARGB_8888
    if (bitmap.config == normalizedConfig) {
      // With allowInexactSize the existing bitmap is returned without any size check.
      if (allowInexactSize) return bitmap
      val dstSize = k8.j_2.a(bitmap.width, bitmap.height, size, scale, y8.i_2.c)
      // dstSize packs two ints: the high 32 bits go in as width and the low 32 bits as height.
      // Only a multiplier of exactly 1.0 lets the source bitmap be reused; any other value falls
      // through to a redraw.
      if (k8.j_2.b(
          bitmap.width,
          bitmap.height,
          (dstSize shr 32).toInt(),
          (dstSize and 4294967295L).toInt(),
          scale
        ) == 1.0
      ) {
        return bitmap
      }
    }
  }
  val safeDrawable = drawable.mutate()
  val drawableWidth = B8.k_2.b(safeDrawable)
  // A non-positive measured size falls back to 512, and the height below does the same, so
  // createBitmap never gets a zero or negative dimension from this source.
  val coercedWidth = if (drawableWidth > 0) drawableWidth else 512
  val drawableHeight = B8.k_2.a(safeDrawable)
  val coercedHeight = if (drawableHeight > 0) drawableHeight else 512
  val sizeResolver = k8.j_2.a(coercedWidth, coercedHeight, size, scale, y8.i_2.c)
  val multiplier = k8.j_2.b(
    coercedWidth,
    coercedHeight,
    (sizeResolver shr 32).toInt(),
    (4294967295L and sizeResolver).toInt(),
    scale
  )
  // Each dimension is scaled and rounded on its own, e.g. 100x50 with multiplier 2.5 gives
  // 250x125.
  val widthValue = (coercedWidth * multiplier).roundToInt()
  val heightValue = (multiplier * coercedHeight).roundToInt()
  val configToUse = if (bitmapConfig == null || isHardwareConfig(bitmapConfig)) {
    Bitmap.Config.ARGB_8888
  } else {
    bitmapConfig
  }
  // The drawable's bounds are saved, set to cover the whole new bitmap for the draw, then put back
  // so the caller's drawable keeps its own layout.
  return Bitmap.createBitmap(widthValue, heightValue, configToUse).also {
    val bounds = safeDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    safeDrawable.setBounds(0, 0, widthValue, heightValue)
    safeDrawable.draw(Canvas(it))
    safeDrawable.setBounds(left, top, right, bottom)
  }
}

/**
 * Before unparcelling, the Bundle's classLoader is switched to the one that loaded e9.p so that
 * class can be found, and finally restores the old loader even if getParcelable throws. The
 * holder's x is returned when non-null; otherwise Y's value is deserialized with the e9.l_2
 * serializer. A missing key, or null in both, gives null.
 */
fun Bundle.getStateKeeperState(): e9.l_2? {
  val serializer = e9.l_2.serializer()
  val oldClassLoader = classLoader
  val stateKeeperHolder = try {
    classLoader = e9.p::class.java.classLoader
    getParcelable<e9.p>("STATE_KEEPER_STATE")
  } finally {
    classLoader = oldClassLoader
  }
  return if (stateKeeperHolder != null) {
    stateKeeperHolder.x ?: stateKeeperHolder.Y.value?.let {
      deserialize(it, serializer)
    }
  } else {
    null
  }
}

// Both floats NaN in the packed value marks it as unspecified
fun PackedSize.isSpecified(): Boolean =
  (0x7fffffff7fffffffL and packedValue) != 9205357640488583168L

/**
 * Uses the same masked compare as isSpecified, so exactly one of the two is true for any value;
 * the mask clears each 32-bit half's sign bit, so the sign of either half does not affect the
 * result.
 */
fun PackedSize.isUnspecified(): Boolean =
  (0x7fffffff7fffffffL and packedValue) == 9205357640488583168L

/**
 * Passes null as the first argument and no pinning lambda, unlike newFlow (true) and newFalseFlow
 * (false).
 */
fun newDefaultFlow(
  provider: ConversationRepositoryApi,
  pinnedChatsCountLocalStore: PinnedChatsCountLocalStore,
  coroutineContext: CoroutineContext
) = ConversationListViewModel(null, provider, pinnedChatsCountLocalStore, coroutineContext)

/**
 * Runs block on a fresh X6.S_2, then copies its fields into the nested builder and builds the
 * result. A popUpTo route takes precedence: when e is set, the id field is forced to -1, and
 * otherwise the id is used and the route cleared, so only one target reaches the builder.
 * inclusive and saveState are copied in both branches.
 */
fun buildNavOptions(block: (X6.S_2) -> Unit): X6.Q_2 {
  val optionsBuilder = X6.S_2()
  block(optionsBuilder)
  val launchSingleTop = optionsBuilder.b
  val builder = optionsBuilder.a
  builder.a = launchSingleTop
  builder.b = optionsBuilder.c
  val popUpToRoute = optionsBuilder.e
  if (popUpToRoute != null) {
    val inclusive = optionsBuilder.f
    val saveState = optionsBuilder.g
    builder.d = popUpToRoute
    builder.c = -1
    builder.e = inclusive
    builder.f = saveState
  } else {
    val popUpToId = optionsBuilder.d
    val inclusive = optionsBuilder.f
    val saveState = optionsBuilder.g
    builder.c = popUpToId
    builder.d = null
    builder.e = inclusive
    builder.f = saveState
  }
  return builder.a()
}

/**
 * Passes true plus a method reference, so the view model can ask whether pinning is enabled each
 * time it needs to.
 */
fun newFlow(
  provider: ConversationRepositoryApi,
  pinnedChatsCountLocalStore: PinnedChatsCountLocalStore,
  coroutineContext: CoroutineContext,
  pinnedChatsFlag: PinnedChatsFlag
) = ConversationListViewModel(
  true,
  provider,
  pinnedChatsCountLocalStore,
  coroutineContext,
  pinnedChatsFlag::isConversationPinningEnabled
)

/**
 * Unlike launchRequest, the config always reports true whatever any flag says.
 */
fun fetchPinnedStatus(provider: ConversationRepositoryProvider): ConversationRepository =
  provider.createRepository(RepositoryConfig { true })

/**
 * The serialized form is wrapped in lazy, so serialization runs only when that value is first
 * read. A null state stores null in both slots under the key getStateKeeperState reads.
 */
fun Bundle.putStateKeeperState(state: e9.l_2?) {
  val serializer = e9.l_2.serializer()
  putParcelable("STATE_KEEPER_STATE", e9.p(state, lazy { state?.let { serialize(it, serializer) } }))
}

fun readForeignKeyFieldMappings(cursor: Cursor): List<m7.e_2> {
  val idColumnIndex = cursor.getColumnIndex("id")
  val seqColumnIndex = cursor.getColumnIndex("seq")
  val fromColumnIndex = cursor.getColumnIndex("from")
  val toColumnIndex = cursor.getColumnIndex("to")
  return buildList {
    while (cursor.moveToNext()) {
      add(
        m7.e_2(
          cursor.getInt(idColumnIndex),
          cursor.getInt(seqColumnIndex),
          cursor.getString(fromColumnIndex),
          cursor.getString(toColumnIndex)
        )
      )
    }
  }.sorted()
}

/**
 * The cursor is closed by use on every path, including the early null return. Null comes back when
 * any of the four expected columns is absent.
 */
fun readIndex(database: r7.c_2, name: String, unique: Boolean): m7.g_2? {
  database.K("PRAGMA index_xinfo(`$name`)").use { cursor ->
    val seqnoColumnIndex = cursor.getColumnIndex("seqno")
    val cidColumnIndex = cursor.getColumnIndex("cid")
    val nameColumnIndex = cursor.getColumnIndex("name")
    val descColumnIndex = cursor.getColumnIndex("desc")
    if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
      return null
    }
    // Keying both TreeMaps by seqno keeps names and orders in index-key order whatever order the
    // rows arrive in, e.g. rows (1, "b", desc 1) then (0, "a", desc 0) give columns [a, b] and
    // orders [ASC, DESC].
    val columnsMap = TreeMap<Int, String>()
    val ordersMap = TreeMap<Int, String>()
    while (cursor.moveToNext()) {
      // Negative cid marks a column that is not part of the table
      if (cursor.getInt(cidColumnIndex) < 0) {
        continue
      }
      val seq = cursor.getInt(seqnoColumnIndex)
      val columnName = cursor.getString(nameColumnIndex)
      val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
      columnsMap[seq] = columnName
      ordersMap[seq] = order
    }
    val columns = columnsMap.values.toList()
    val orders = ordersMap.values.toList()
    return m7.g_2(name, unique, columns, orders)
  }
}

/**
 * EmptyCoroutineContext keeps the caller's dispatcher; the block runs in place and its thread is
 * interrupted if the coroutine is cancelled.
 */
suspend fun <T> runInterruptibleTask(block: () -> T): T =
  runInterruptible(EmptyCoroutineContext, block)

fun setApplicationWindowLayoutType(window: PopupWindow) {
  window.windowLayoutType = 2
}

/**
 * When uppercasing expands a character, the first char stays upper and the rest are lowered, e.g.
 * 'ß' gives "SS", then "Ss". The one excepted character keeps its full uppercase form. Single-char
 * cases use Character.toTitleCase, which differs from uppercase for digraphs such as 'ǆ', giving
 * 'ǅ'.
 */
fun titlecase(char: Char): String {
  val uppercase = char.toString().uppercase()
  if (uppercase.length > 1) {
    if (char != '\u0149') {
      return uppercase[0] + uppercase.substring(1).lowercase()
    }
    return uppercase
  }
  return Character.toTitleCase(char).toString()
}

/**
 * Looks under the main looper thread's group for a child group named dynamiteLoader, creating it
 * if absent. Inside that group it looks for a thread named GmsDynamite and starts a new
 * DynamiteLoaderThread if none is found, then reads that thread's context class loader. A
 * SecurityException is logged and leaves the thread or loader null.
 */
@Synchronized
fun loadDynamiteClassLoader(): ClassLoader? {
  if (dynamiteClassLoader == null) {
    var thread = dynamiteLoaderThread
    var loader: ClassLoader? = null
    if (thread == null) {
      val threadGroup = Looper.getMainLooper().thread.threadGroup
      if (threadGroup != null) {
        // Locking the shared Void class object serializes the search and creation with any other
        // code that locks the same object, so two callers do not both create the group or the
        // thread.
        synchronized(Void::class.java) {
          try {
            val activeGroupCount = threadGroup.activeGroupCount()
            val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
            threadGroup.enumerate(groups)
            var group: ThreadGroup? = null
            for (i in 0 until activeGroupCount) {
              val currentGroup = groups[i]!!
              if ("dynamiteLoader" == currentGroup.name) {
                group = currentGroup
                break
              }
            }
            val dynamiteGroup = group ?: ThreadGroup(threadGroup, "dynamiteLoader")
            val activeCount = dynamiteGroup.activeCount()
            val threads = arrayOfNulls<Thread>(activeCount)
            dynamiteGroup.enumerate(threads)
            for (i in 0 until activeCount) {
              val currentThread = threads[i]!!
              if ("GmsDynamite" == currentThread.name) {
                thread = currentThread
                break
              }
            }
            if (thread == null) {
              val newThread = DynamiteLoaderThread(dynamiteGroup, "GmsDynamite")
              thread = newThread
              // The new thread starts with a null context class loader; the value read below is
              // whatever the thread holds at that moment, which may still be null.
              newThread.contextClassLoader = null
              newThread.start()
            }
          } catch (e: SecurityException) {
            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
          }
        }
      }
      // Stored even when null, for example after a SecurityException, so the next call searches
      // again.
      dynamiteLoaderThread = thread
    }
    val loaderThread = thread
    if (loaderThread != null) {
      synchronized(loaderThread) {
        try {
          loader = dynamiteLoaderThread!!.contextClassLoader
        } catch (e: SecurityException) {
          Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
        }
      }
    }
    // A null loader leaves the cache empty, so the next call repeats the lookup instead of
    // returning a cached null.
    dynamiteClassLoader = loader
  }
  return dynamiteClassLoader
}

/**
 * Checks only indices 0 until n and throws on the first null found; an n larger than the array
 * makes the indexing throw instead.
 */
fun checkNoNullElements(n: Int, array: Array<Any?>) {
  for (i in 0 until n.toInt()) {
    if (array[i] == null) throw NullPointerException("at index $i")
  }
}

/**
 * count 3 appends "?,?,?"; zero or a negative count leaves the builder unchanged.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
  if (count <= 0) {
    return
  }
  val placeholders = List(count) { "?" }
  builder.append(placeholders.joinToString(","))
}

/**
 * A style with a brush is returned unchanged. Otherwise alpha is multiplied by elevation / 72 + 1
 * and capped at 1, with a NaN elevation replaced by DefaultShadowElevation; e.g. 24.dp and alpha
 * 0.3 give a factor of 1.333 and alpha 0.4.
 */
fun adjustShadowForElevation(style: ShadowStyle, elevation: Dp): ShadowStyle {
  val brush = style.brush
  if (brush != null) {
    return style
  }
  val factor = (if (elevation.value.isNaN()) DefaultShadowElevation else elevation).value / 72 + 1
  val color = style.color
  val adjustedColor = color.copy(alpha = (color.alpha * factor).coerceAtMost(1.0f))
  return ShadowStyle(adjustedColor, style.radius, brush)
}

/**
 * Zero returns 1 at once, since 1 / 0 is Infinity and the doubling loop would never stop. A scale
 * of 0.3 gives 1 / 0.3 ≈ 3.33, so the loop goes 1 → 2 and stops before 4, returning 2. A scale of
 * 1 or more, or a negative scale, returns 1.
 */
fun SampleSizeCalculator.computeSampleSize(scale: Float): Int {
  if (scale == 0.0f) {
    return 1
  }
  var sampleSize = 1
  // Largest power of two that does not exceed 1 / scale
  while (sampleSize * 2 <= 1 / scale) {
    sampleSize *= 2
  }
  validateSampleSize(sampleSize)
  return sampleSize
}

/**
 * A failure in the handler is wrapped and sent to handleCoroutineException for context instead of
 * being thrown to the caller.
 */
fun <E> callUndeliveredElement(
  onUndeliveredElement: (E) -> Unit,
  element: E,
  context: CoroutineContext
) {
  val exception = callUndeliveredElementCatchingException(onUndeliveredElement, element, null)
  if (exception != null) {
    handleCoroutineException(context, exception)
  }
}

/**
 * With no pending exception, or one whose cause is this same throwable, a new wrapper is returned;
 * otherwise the throwable is added as suppressed to the pending one, which is returned. On success
 * the pending value comes back unchanged, null included.
 */
fun <E> callUndeliveredElementCatchingException(
  onUndeliveredElement: (E) -> Unit,
  element: E,
  undeliveredElementException: Fc.b_2?
): Fc.b_2? {
  try {
    onUndeliveredElement(element)
  } catch (e: Throwable) {
    if (undeliveredElementException == null || undeliveredElementException.cause === e) {
      return Fc.b_2("Exception in undelivered element handler for $element", e, 0)
    }
    undeliveredElementException.addSuppressed(e)
  }
  return undeliveredElementException
}

/**
 * Same as passing no pending exception: null on success, a new wrapper on failure.
 */
fun <E> undeliveredElementException(onUndeliveredElement: (E) -> Unit, element: E): Fc.b_2? =
  callUndeliveredElementCatchingException(onUndeliveredElement, element, null)

/**
 * The sum is formed in Long so it cannot overflow; a mismatch after narrowing to Int means
 * overflow, e.g. Int.MAX_VALUE + 1 = 2147483648 narrows to -2147483648 and throws.
 */
fun checkedAdd(a: Int, b: Int): Int {
  val result = a.toLong() + b
  val intResult = result.toInt()
  if (result != intResult.toLong()) {
    throw ArithmeticException("overflow: checkedAdd($a, $b)")
  }
  return intResult
}

/**
 * Passes false as the first argument and, like newDefaultFlow, no pinning lambda.
 */
fun newFalseFlow(
  provider: ConversationRepositoryApi,
  pinnedChatsCountLocalStore: PinnedChatsCountLocalStore,
  coroutineContext: CoroutineContext
) = ConversationListViewModel(false, provider, pinnedChatsCountLocalStore, coroutineContext)
