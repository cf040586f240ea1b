/*
 * Collects unrelated helpers in one object: messaging delivery reporting, composer-driven UI
 * helpers, list and index checks, text style resolution, and a few platform queries. The messaging
 * path starts in exportDeliveryMetrics. It first consults hasAnalyticsFlag and logScionEvent, then
 * isBigQueryExportEnabled, and then builds a client event whose priority and project number come
 * from priorityOf and parseProjectNumber. binarySearchBy and binarySearch validate their bounds
 * through checkFromToIndex before searching. The only shared mutable state is perfLogcatCache,
 * which isPerfLogcatEnabled fills on its first successful read; collectAsStateWithLifecycle and
 * animateTransition keep their remembered values in composer slots, so their read and write calls
 * must keep their order.
 */
package app.executor

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import java.time.Instant
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.ExperimentalTime

/**
 * A singleton holder of helpers; perfLogcatCache is its only mutable field.
 */
object NullableSerializers {

    /**
     * Returns UserManager.isUserUnlocked for the current user, which is false while the device is
     * still locked after boot.
     */
    fun isUserUnlocked2(context: Context): Boolean =
        context.getSystemService(UserManager::class.java).isUserUnlocked

    @JvmField
    var perfLogcatCache: Boolean? = null

    /**
     * The default EmptyCoroutineContext leaves the scope's own context as is. The returned Job is
     * dropped, so this launch can only be cancelled through scope.
     */
    fun launchWithContext(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        scope.launch(context, block = block)
    }

    fun singletonList2(o: Any?): List<Any?> =
        Collections.singletonList(o)

    /**
     * Returns a fixed-size list view over the vararg array, or the shared empty list when no
     * elements are given.
     */
    fun listOfElements(vararg elements: Any?): List<Any?> {
        return if (elements.size > 0) elements.asList() else emptyList()
    }

    /**
     * Runs two independent reporters for a received message intent. When hasAnalyticsFlag holds,
     * it logs the "_nr" event. For intents that are not direct-boot receives, and only when
     * isBigQueryExportEnabled returns true, it builds a client event and sends it through the
     * transport.
     */
    fun exportDeliveryMetrics(intent: Intent?) {
        if (hasAnalyticsFlag(intent)) {
            // The !! cannot fail because hasAnalyticsFlag returns false for a null intent.
            logScionEvent(intent!!.extras, "_nr")
        }
        if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
            if (isBigQueryExportEnabled()) {
                // The transport factory comes from a static slot that may be empty; when it is
                // null, the export is skipped with an error log instead of failing.
                val transportFactory = FirebaseMessaging.l.get() as n9.g_2?

                if (transportFactory == null) {
                    Log.e(
                        "FirebaseMessaging",
                        "TransportFactory is null. Skip exporting message delivery metrics to Big Query"
                    )
                } else {
                    // An empty bundle stands in for missing extras, so every lookup below returns
                    // null instead of throwing.
                    val extras = intent.extras ?: Bundle.EMPTY
                    var messagingClientEvent: xb.e_2? = null
                    if (intent != null) {
                        val builder = xb.e_2.a()
                        val ttlObj = extras.get("google.ttl")
                        // The TTL may arrive as an Int or a String. "3600" becomes 3600, while
                        // "abc" is logged and becomes 0, as do a missing key and any other type.
                        val ttl: Int = when (ttlObj) {
                            is Int -> ttlObj
                            is String -> try { Integer.parseInt(ttlObj) } catch (e: NumberFormatException) { Log.w("FirebaseMessaging", "Invalid TTL: $ttlObj"); 0 }
                            else -> 0
                        }
                        builder.n(ttl)
                        builder.e()
                        var to = extras.getString("google.to")
                        // When google.to is null or empty, a replacement comes from Hf.a_2.h. Its
                        // ExecutionException or InterruptedException is rethrown as
                        // RuntimeException, and this escapes the method because it lies outside
                        // the send try block below.
                        if (TextUtils.isEmpty(to)) {
                            try {
                                to = Hf.a_2.h((Ja.g_2.c().b(rb.d_2::class.java) as rb.c_2).c()) as String?
                            } catch (e: ExecutionException) {
                                throw RuntimeException(e)
                            } catch (e: InterruptedException) {
                                throw RuntimeException(e)
                            }

                        }
                        builder.f(to)
                        val firebaseApp = Ja.g_2.c()
                        firebaseApp.a()
                        builder.i(firebaseApp.a.packageName)
                        builder.l()
                        // X1.N_2.L on the extras chooses DISPLAY_NOTIFICATION when it returns true
                        // and DATA_MESSAGE otherwise.
                        builder.h(
                            if (X1.N_2.L(extras))
                                xb.c_2.DISPLAY_NOTIFICATION
                            else
                                xb.c_2.DATA_MESSAGE
                        )
                        // Precedence: google.delivered_priority wins when present. Otherwise,
                        // google.priority_reduced equal to "1" forces 2. Only then is
                        // google.priority consulted.
                        val deliveredPriority = extras.getString("google.delivered_priority")
                        val analyticsPriority: Int
                        if (deliveredPriority == null) {
                            if ("1" == extras.getString("google.priority_reduced")) {
                                analyticsPriority = 2
                            } else {
                                val priority = extras.getString("google.priority")
                                analyticsPriority = priorityOf(priority)
                            }
                        } else {
                            analyticsPriority = priorityOf(deliveredPriority)
                        }
                        // The event value is 5 for 2, 10 for 1 and 0 otherwise. For example, a
                        // delivered "high" gives 1 and sends 10, while a reduced priority gives 2
                        // and sends 5.
                        builder.j(
                            when (analyticsPriority) {
                                2 -> 5
                                1 -> 10
                                else -> 0
                            }
                        )
                        // message_id is read only when google.message_id is absent; if both are
                        // missing, the field is left unset.
                        var messageId = extras.getString("google.message_id")
                        if (messageId == null) {
                            messageId = extras.getString("message_id")
                        }
                        if (messageId != null) {
                            builder.g(messageId)
                        }

                        val fromId = extras.getString("from")
                        // Only senders starting with "/topics/" count as a topic. "/topics/news"
                        // is kept, while a numeric sender leaves the topic unset.
                        val topic = if (fromId != null && fromId.startsWith("/topics/")) fromId else null
                        if (topic != null) {
                            builder.m(topic)
                        }
                        val collapseKey = extras.getString("collapse_key")
                        if (collapseKey != null) {
                            builder.c(collapseKey)
                        }
                        val mutableMessageId = extras.getString("google.c.a.m_l")
                        if (mutableMessageId != null) {
                            builder.b(mutableMessageId)
                        }
                        val mutableCampaignId = extras.getString("google.c.a.c_l")
                        if (mutableCampaignId != null) {
                            builder.d(mutableCampaignId)
                        }
                        // A result of zero or less means parseProjectNumber found nothing usable,
                        // so the field is not set.
                        val projectNumber = parseProjectNumber(extras)
                        if (projectNumber > 0) {
                            builder.k(projectNumber)
                        }
                        messagingClientEvent = builder.a()
                    }

                    if (messagingClientEvent != null) {
                        // Only RuntimeException from building or sending the transport event is
                        // caught. Such failures are logged, and the method returns normally.
                        try {
                            val productId = intent.getIntExtra("google.product_id", 111881503)
                            val productData = n9.b_2(productId)
                            val transport =
                                (transportFactory as q9.o_2).a(
                                    "FCM_CLIENT_EVENT_LOGGING",
                                    n9.c_2("proto"),
                                    W5.c_2(25))
                            val eventBuilder = xb.f_2.a()
                            eventBuilder.B(messagingClientEvent)
                            val event = eventBuilder.m()
                            transport.s(
                                n9.a_2(event, n9.d_2.DEFAULT, productData),
                                bc.b_2(12)
                            )
                        } catch (e: RuntimeException) {
                            Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
                        }

                    }
                }

            }
        }
    }

    /**
     * Matching is exact and case-sensitive: "high" gives 1, "normal" gives 2, and null, "HIGH" or
     * any other string gives 0.
     */
    private fun priorityOf(priority: String?): Int = when (priority) {
        "high" -> 1
        "normal" -> 2
        else -> 0
    }

    /**
     * Tries three sources in order and returns the first that parses. First the google.c.sender.id
     * extra, then options.e, then options.b of Ja.g_2.c(). Failures in the first two sources are
     * logged and fall through; a failure in the last returns 0.
     */
    @Suppress("ReturnCount")
    private fun parseProjectNumber(extras: Bundle): Long {
        if (extras.containsKey("google.c.sender.id")) {
            try {
                // A key that is present but holds a null or non-numeric value throws
                // NumberFormatException, which moves on to the next source.
                val number = java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                return number
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing project number", e)
            }
        }

        val firebaseApp = Ja.g_2.c()
        firebaseApp.a()
        val options = firebaseApp.c
        val senderId = options.e
        if (senderId != null) {
            try {
                val number = java.lang.Long.parseLong(senderId)
                return number
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing sender ID", e)
            }

        }
        // Fallback to parsing numeric app
        // id in the case "google.c.sender.id" is not set
        firebaseApp.a()
        val app = options.b
        // A value not starting with "1:" is parsed whole; if that fails, the method returns 0
        // without trying the split below.
        if (!app.startsWith("1:")) {
            try {
                return java.lang.Long.parseLong(app)
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing app ID", e)
                return 0
            }

        }
        // The second colon-separated part is parsed, so "1:1234:android:abc" gives 1234. "1:"
        // splits into "1" and an empty string, which returns 0.
        val parts = app.split(":").toTypedArray()
        if (parts.size < 2) {
            return 0
        }
        val number = parts[1]
        if (number.isEmpty()) {
            return 0
        }
        try {
            return java.lang.Long.parseLong(number)
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "error parsing app ID", e)
            return 0
        }

    }

    /**
     * Copies selected message extras into a new bundle and logs it with origin "fcm" and event
     * name str. It returns early when Ja.g_2.c() throws IllegalStateException, and only warns when
     * no Na.b_2 component is found. A null bundle is read as empty.
     */
    fun logScionEvent(bundle: Bundle?, str: String) {
        try {
            Ja.g_2.c()
        } catch (e: IllegalStateException) {
            Log.e(
                "FirebaseMessaging",
                "Default FirebaseApp has not been initialized. Skip logging event to GA."
            )
            return
        }

        val earlyBundle = bundle ?: Bundle()
        // Only keys copied into this new bundle reach the analytics call; the received extras are
        // not passed on.
        val bundle = Bundle()
        val cid = earlyBundle.getString("google.c.a.c_id")
        if (cid != null) {
            bundle.putString("_nmid", cid)
        }
        val cl = earlyBundle.getString("google.c.a.c_l")
        if (cl != null) {
            bundle.putString("_nmn", cl)
        }
        val mL = earlyBundle.getString("google.c.a.m_l")
        // label and message_channel are dropped when empty, while the campaign id and name above
        // are copied even as empty strings.
        if (!TextUtils.isEmpty(mL)) {
            bundle.putString("label", mL)
        }
        val mC = earlyBundle.getString("google.c.a.m_c")
        if (!TextUtils.isEmpty(mC)) {
            bundle.putString("message_channel", mC)
        }
        val rawTopic = earlyBundle.getString("from")
        val topic = if (rawTopic != null && rawTopic.startsWith("/topics/")) rawTopic else null
        if (topic != null) {
            bundle.putString("_nt", topic)
        }
        // The timestamp and use-device-time values are sent as ints. A non-numeric value such as
        // "17.5" is logged, and only that one field is dropped; "42" is stored as 42.
        val ts = earlyBundle.getString("google.c.a.ts")
        if (ts != null) {
            try {
                bundle.putInt("_nmt", Integer.parseInt(ts))
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
            }

        }
        val udt = if (earlyBundle.containsKey("google.c.a.udt")) earlyBundle.getString("google.c.a.udt") else null
        if (udt != null) {
            try {
                bundle.putInt("_ndt", Integer.parseInt(udt))
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
            }

        }
        val nmc = if (X1.N_2.L(earlyBundle)) "display" else "data"
        // The message-type field is attached only for "_nr" and "_nf"; other event names are
        // logged without it.
        if ("_nr" == str || "_nf" == str) {
            bundle.putString("_nmc", nmc)
        }
        // Level 3 is Log.DEBUG, so the payload is printed only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=$str scionPayload=$bundle")
        }
        val analytics = Ja.g_2.c().b(Na.b_2::class.java) as Na.b_2?
        if (analytics != null) {
            (analytics as Na.c_2).a(
                bundle,
                "fcm",
                str
            )
        } else {
            Log.w(
                "FirebaseMessaging",
                "Unable to log event: analytics library is missing"
            )
        }
    }

    /**
     * Returns modifier unchanged when d(B3.o_2.x) is true. Otherwise it calls b with the companion
     * and a B3.p built from the composer, between the group opened by Y and closed by p(false).
     * The early return comes before Y, so no group is left open on that path.
     */
    fun composedModifier(
        modifier: B3.v_2,
        currentComposer: p3.o_2,
    ): B3.v_2 {
        if (modifier.d(B3.o_2.x)) {
            return modifier
        }
        val composer = currentComposer as p3.t_2
        composer.Y(1219399079)
        val composed = modifier.b(B3.v_2.Companion, B3.p(0, composer)) as B3.v_2
        composer.p(false)
        return composed
    }

    /**
     * Wraps composedModifier in one more composer group, opened by X and closed by p(false), so
     * the inner group is nested inside it.
     */
    fun composedModifierScoped(
            modifier: B3.v_2,
            currentComposer: p3.o_2,
    ): B3.v_2 {
        val composer = currentComposer as p3.t_2
        composer.X(439770924)
        val result = composedModifier(
                modifier,
                composer,
        )
        composer.p(false)
        return result
    }

    /**
     * Always returns a new ArrayList holding a copy of the values, so later changes do not touch
     * the vararg array.
     */
    fun arrayListOfElements(vararg values: Any?): ArrayList<Any?> {
        return if (values.isNotEmpty()) ArrayList(values.asList()) else ArrayList()
    }

    /**
     * An empty list becomes the shared empty list, and one element becomes an immutable singleton.
     * Larger lists are returned as the same instance, still mutable if they were.
     */
    fun compactList(list: List<Any?>): List<Any?> {
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonList2(list[0])
            else -> list
        }
    }

    /**
     * Only exact "GET" and "HEAD" count as bodyless, so a lowercase "get" is reported as having a
     * body.
     */
    fun methodHasBody(method: String): Boolean {
        return !(method == "GET" || method == "HEAD")
    }

    /**
     * Validates the half-open range from fromIndex to toIndex. An inverted range fails first, with
     * IllegalArgumentException via require, and the bounds are checked after. An empty range is
     * allowed: size 5, from 3, to 3 passes.
     */
    fun checkFromToIndex(size: Int, fromIndex: Int, toIndex: Int) {
        require(fromIndex <= toIndex) { "fromIndex ($fromIndex) is greater than toIndex ($toIndex)." }
        if (fromIndex < 0) {
            throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
        }

        if (toIndex > size) {
            throw java.lang.IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /**
     * Returns a style with unset attributes filled in. Nullable fields fall back through the elvis
     * operator, and packed fields are compared with marker values. platformStyle, paragraph fields
     * e and f, and style.c pass through unchanged.
     */
    fun resolveTextStyle(style: m4.n0_2, layoutDirection: z4.t_2): m4.n0_2 {
        // Unspecified span attributes are replaced by their defaults
        val spanStyle = style.a
        val foreground = if (spanStyle.a == x4.E_2.a) m4.Z_2.d else spanStyle.a
        // A packed value counts as unspecified when all bits under 0xff00000000L are zero. The
        // same test applies to letterSpacing and lineHeight.
        val fontSize = if ((spanStyle.b and 0xff00000000L) == 0L) m4.Z_2.a else spanStyle.b
        val fontWeight = spanStyle.c ?: q4.I_2.C0
        val fontStyle = q4.C(spanStyle.d?.a ?: 0)
        val fontSynthesis = q4.E_2(spanStyle.e?.a ?: 65535)
        val fontFamily = spanStyle.f ?: q4.r_2.x
        val fontFeatureSettings = spanStyle.g ?: ""
        val letterSpacing = if ((spanStyle.h and 0xff00000000L) == 0L) m4.Z_2.b else spanStyle.h
        val baselineShift = x4.b_2(spanStyle.i?.a ?: 0.0f)
        val geometricTransform = spanStyle.j ?: x4.H_2.c
        val localeList = spanStyle.k ?: t4.e_2.a.x()
        // Background uses 16L as its unset marker, while foreground compares against x4.E_2.a.
        val background = if (spanStyle.l == 16L) m4.Z_2.c else spanStyle.l
        val decoration = spanStyle.m ?: x4.A_2.b
        val shadow = spanStyle.n ?: I3.v0_2.d
        val drawStyle = spanStyle.p ?: K3.i_2.a
        val platformStyle = spanStyle.o
        val resolvedSpanStyle = m4.Y_2(
            foreground,
            fontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            baselineShift,
            geometricTransform,
            localeList,
            background,
            decoration,
            shadow,
            platformStyle,
            drawStyle,
        )

        // Unspecified paragraph attributes are replaced by their defaults,
        // the text direction depends on the layout direction
        val paragraphStyle = style.b
        val textAlign = if (x4.y_2.a(paragraphStyle.a, Int.MIN_VALUE)) 5 else paragraphStyle.a
        val textDirection = paragraphStyle.b
        // Direction values 3 and Int.MIN_VALUE are both resolved from the layout direction:
        // ordinal 0 gives 4 or 1, and ordinal 1 gives 5 or 2. For example, Int.MIN_VALUE with
        // ordinal 1 gives 2. Any other value is kept.
        val resolvedTextDirection = if (x4.C.a(textDirection, 3)) {
            when (layoutDirection.ordinal) {
                0 -> 4
                1 -> 5
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (x4.C.a(textDirection, Int.MIN_VALUE)) {
            when (layoutDirection.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            textDirection
        }
        val lineHeight = if ((paragraphStyle.c and 0xff00000000L) == 0L) m4.H_2.a else paragraphStyle.c
        val textIndent = paragraphStyle.d ?: x4.J_2.c
        // lineBreak treats 0 as unset, while hyphens treats Int.MIN_VALUE as unset and replaces it
        // with 1.
        val lineBreak = if (paragraphStyle.g == 0) x4.n_2.b else paragraphStyle.g
        val hyphens = if (x4.f_2.a(paragraphStyle.h, Int.MIN_VALUE)) 1 else paragraphStyle.h
        val textMotion = paragraphStyle.i ?: x4.N_2.c
        val resolvedParagraphStyle = m4.G_2(
            textAlign,
            resolvedTextDirection,
            lineHeight,
            textIndent,
            paragraphStyle.e,
            paragraphStyle.f,
            lineBreak,
            hyphens,
            textMotion,
        )
        return m4.n0_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
    }

    /**
     * Saturates instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE, where toInt() alone would
     * give a negative number.
     */
    fun toIntClamped(value: Long): Int {
        return when {
            value > Int.MAX_VALUE -> Int.MAX_VALUE
            value < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> value.toInt()
        }
    }

    /**
     * A missing extras bundle makes the safe call yield null, which is not equal to "1", so the
     * result is false.
     */
    fun hasAnalyticsFlag(intent: Intent?): Boolean {
        return intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && "1" == intent.extras?.getString("google.c.a.e")
    }

    /**
     * With EmptyCoroutineContext the block runs directly in the caller's context; otherwise
     * withContext switches to context first. Every Throwable becomes a failure except
     * CancellationException, which is rethrown so that cancellation still propagates.
     */
    suspend fun <T> runInContext(
        context: CoroutineContext,
        block: suspend () -> T
    ): Result<T> {
        return try {
            if (context == EmptyCoroutineContext) {
                Result.success(block())
            } else {
                Result.success(withContext(context) { block() })
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Indexes at or past the end are ignored, but a negative index still throws.
     */
    fun clearElement(index: Int, array: Array<Any?>) {
        if (index < array.size) {
            array[index] = null
        }
    }

    /**
     * Both throw helpers always throw ArithmeticException but are declared as Unit, not Nothing,
     * so code after a call still counts as reachable.
     */
    fun throwCountOverflow() {
        throw ArithmeticException("Count overflow has happened.")
    }

    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }


    /**
     * Seconds and nanoseconds are passed separately, so full nanosecond precision is kept:
     * epochSecond 10 with nano 500 gives 10 s plus 500 ns.
     */
    @OptIn(ExperimentalTime::class)
    fun toKotlinInstant(instant: Instant): kotlin.time.Instant =
        kotlin.time.Instant.fromEpochSeconds(
            epochSeconds = instant.epochSecond,
            nanosecondAdjustment = instant.nano.toLong(),
        )


    /**
     * Picks the kind of object stored in view.i1 and sets it through k1, reusing the current one
     * when it already has the wanted type. The && short-circuits, so the draw scope cast and
     * lookup run only on API 31 or later. When oe.j_2.d(view) is true, an oe.K already in place is
     * kept, or oe.F_2.a provides one. When that yields null, or when j_2.d is false, oe.O_2 is
     * used.
     */
    fun updateLayerType(view: oe.i_2, drawScope: K3.c_2) {
        val hasFastPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                I3.c_2.a((drawScope as b4.S_2).x.Y.v()).isHardwareAccelerated

        val isShapeMorph = oe.j_2.d(view)

        if (isShapeMorph && hasFastPath) {
            val current = view.i1
            view.k1(if (current !is oe.B_2) oe.B_2(view) else current)
            return
        }

        if (isShapeMorph) {
            var drawable: oe.a_2? = view.i1
            if (drawable !is oe.K) {
                drawable = oe.F_2.a(view)
            }
            if (drawable != null) {
                view.k1(drawable)
                return
            }
        }

        if (view.i1 !is oe.O_2) {
            view.k1(oe.O_2(view))
        }
    }

    fun defaultScale(): z4.e_2 = z4.e_2(1.0f, 1.0f)

    fun listSerializer(elementSerializer: KSerializer<Any?>) =
        wg.e_2(elementSerializer)

    fun mapSerializer(keySerializer: KSerializer<Any?>, valueSerializer: KSerializer<Any?>) =
        wg.J_2(keySerializer, valueSerializer)

    fun stateOf(initialValue: Any): O2.s0_2 =
        O2.s0_2(initialValue)

    /**
     * Merges the caller's change bits for its three parameters with the composer's own checks.
     * Where 6, 48 or 384 are clear in changed, the composer is asked and 4/32/256 or 2/16/128 are
     * ORed in. If all three are unchanged, 2|16|128 = 146, and 146 and 147 equals 146, so the body
     * may be skipped when A() is true. A changed state gives 148, whose masked value is 144, so
     * the body runs.
     */
    fun animateTransition(
        state: P8.a_2,
        transition: A2.W0_2,
        content: x3.d_2,
        currentComposer: p3.o_2,
        changed: Int,
    ) {
        val composer = currentComposer as p3.t_2
        composer.Z(955120261)
        val changed1 = if ((6 and changed) == 0) {
            (if (composer.f(state)) 4 else 2) or changed
        } else {
            changed
        }
        val changed2 = if ((48 and changed) == 0) {
            changed1 or (if (composer.f(transition)) 32 else 16)
        } else {
            changed1
        }
        val changed3 = if ((384 and changed) == 0) {
            changed2 or (if (composer.h(content)) 256 else 128)
        } else {
            changed2
        }
        if ((changed3 and 147) != 146 || !composer.A()) {
            val stateHolder = p3.A_2.y(state, composer)
            val transitionHolder = p3.A_2.y(transition, composer)
            composer.X(1408895207)
            val invalid = composer.f(stateHolder) or composer.f(transitionHolder)
            // The holder pair is rebuilt and stored only when either remembered holder changed or
            // the slot still holds p3.n_2.b.
            var cachedValue = composer.L()
            if (invalid || cachedValue === p3.n_2.b) {
                cachedValue = M8.d_2(stateHolder, transitionHolder)
                composer.i0(cachedValue)
            }
            val holders = cachedValue as M8.d_2
            composer.p(false)
            // Shifting by 3 and masking with 112 moves the content parameter's bits down for the
            // inner call, so 256 becomes 32.
            content.invoke(holders, composer, (changed3 shr 3) and 112)
        } else {
            composer.R()
        }
        // When r() returns a non-null scope, its d field gets an I.O0_2 built from the original
        // arguments and the original changed value, not changed3.
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = I.O0_2(
                state,
                transition,
                content,
                changed,
                5
            )
        }
    }


    /**
     * Has the same copy behaviour as arrayListOfElements.
     */
    fun newArrayList(vararg os: Any?): ArrayList<Any?> {
        return if (os.isNotEmpty()) ArrayList(os.asList()) else ArrayList()
    }

    /**
     * Searches indexes from fromIndex up to, but not including, toIndex, which must be ordered so
     * that selector gives negatives before the match and positives after it. It returns the
     * matching index, or -(insertion point + 1). For selector values [-1, -1, 1] it returns -3,
     * meaning the insertion point is 2.
     */
    fun binarySearchBy(fromIndex: Int, toIndex: Int, selector: (Any?) -> Int, list: List<Any?>): Int {
        checkFromToIndex(list.size, fromIndex, toIndex)
        var low = fromIndex
        var high = toIndex - 1
        while (low <= high) {
            // ushr(1) halves the sum as an unsigned value, so a sum above Int.MAX_VALUE still
            // yields the correct midpoint.
            val mid = (low + high).ushr(1)
            val midVal = list[mid]
            val cmp = selector(midVal)
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0){
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    /**
     * Searches the whole list through I8.q_2.V(element, comparable), where a negative result moves
     * right. Each element is cast to Comparable, so a non-null element that is not Comparable
     * throws ClassCastException.
     */
    fun binarySearch(list: ArrayList<Any?>, comparable: Comparable<Any?>): Int {
        val size = list.size
        var low = 0
        checkFromToIndex(list.size, 0, size)
        var high = size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midVal = list[mid]
            val cmp = I8.q_2.V(midVal as Comparable<*>?, comparable)
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0){
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    /**
     * A list that is not an rf.c_2 throws ClassCastException. After m() and setting Z, a Y of zero
     * or less returns the shared rf.c_2.z0 instead of this instance.
     */
    fun buildList(builder: List<Any?>): rf.c_2 {
        val listBuilder = builder as rf.c_2
        listBuilder.m()
        listBuilder.Z = true
        return if (listBuilder.Y <= 0) rf.c_2.z0 else listBuilder
    }

    fun checkIndex(index: Int, size: Int) {
        // An index equal to size fails here, while checkPositionIndex below accepts it, as when
        // inserting at the end of a list.
        if (index < 0 || index >= size)
            throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size)
            throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /**
     * Bounds are checked before order, unlike checkFromToIndex. From 5, to 4, size 3 throws
     * IndexOutOfBoundsException here, but IllegalArgumentException there.
     */
    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size)
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex)
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    /**
     * Wraps serializer twice with V8.b_2, using 4 and 5. It passes both, with the key, the initial
     * stack factory, the back-button flag and childFactory, to K5.a_2.k, whose result is returned.
     */
    fun createChildStack(
        source: I8.d_2,
        navigation: X8.b_2,
        serializer: KSerializer<Any?>,
        initialStack: () -> Any?,
        key: String,
        handleBackButton: Boolean,
        childFactory: (Any?, Any?) -> Any?
    ): O2.s0_2 {
        val stateSerializer = V8.b_2(serializer, 4)
        val stackSerializer = V8.b_2(serializer, 5)
        return K5.a_2.k(
            source,
            navigation,
            key,
            L.v_2(5, initialStack),
            C2.D_2(22, stateSerializer),
            A2.M0_2(24, stackSerializer, initialStack),
            C2.T0_2(9),
            C2.T0_2(10),
            V8.d_2(2),
            V8.e_2(2, handleBackButton),
            childFactory,
        )
    }


    /**
     * Always uses the key "DefaultChildStack", so every stack built this way on one source gets
     * the same key; L.h_2 wraps initialConfiguration as the initial stack factory.
     */
    fun createChildStackWithInitial(
        source: I8.d_2,
        navigation: X8.b_2,
        serializer: KSerializer<Any?>,
        initialConfiguration: Any,
        handleBackButton: Boolean = false,
        childFactory: (Any?, Any?) -> Any?
    ): O2.s0_2 =
        createChildStack(
            source,
            navigation,
            serializer,
            L.h_2(5, initialConfiguration),
            "DefaultChildStack",
            handleBackButton,
            childFactory,
        )


    /**
     * Reads composer slots in a fixed order: the producer, the state, the effect, and a final slot
     * keyed by flow, lifecycle, STARTED and EmptyCoroutineContext. The state starts from
     * flow.value and is created once, while the producer and effect are rebuilt when their inputs
     * change. Adding, removing or reordering L() and i0() calls would misalign the slots on later
     * compositions.
     */
    fun collectAsStateWithLifecycle(flow: dg.F0_2, currentComposer: p3.o_2): p3.i0_2 {
        val keys = arrayOfNulls<Any>(4)
        keys[0] = flow
        val localLifecycleOwner = D5.l_2.a
        val composer = currentComposer as p3.t_2
        // A value from D5.l_2.a that is not a LifecycleOwner throws ClassCastException.
        val lifecycleOwner = composer.j(localLifecycleOwner) as LifecycleOwner
        val minActiveState = Lifecycle.State.STARTED
        val context = EmptyCoroutineContext
        val initialValue = flow.value
        val lifecycle = lifecycleOwner.lifecycle
        keys[1] = lifecycle
        keys[2] = minActiveState
        keys[3] = context
        // The bitwise or runs all four composer checks even after one has returned true.
        val invalid = composer.h(lifecycle) or composer.d(minActiveState.ordinal) or
                composer.h(context) or composer.h(flow)
        var producer = composer.L()
        val empty = p3.n_2.b
        if (invalid || producer === empty) {
            val newProducer = D5.e_2(lifecycle, minActiveState, context, flow, null)
            composer.i0(newProducer)
            producer = newProducer
        }
        @Suppress("UNCHECKED_CAST")
        val producerBlock = producer as Function2<Any?, Any?, Any?>
        var state = composer.L()
        if (state === empty) {
            state = p3.A_2.s(initialValue)
            composer.i0(state)
        }
        val result = state as p3.i0_2
        val keysCopy = Arrays.copyOf(keys, 4)
        val producerChanged = composer.h(producerBlock)
        var effect = composer.L()
        if (producerChanged || effect === empty) {
            effect = p3.o1_2(producerBlock, result, null)
            composer.i0(effect)
        }
        @Suppress("UNCHECKED_CAST")
        val effectBlock = effect as Function2<Any?, Any?, Any?>
        val effectKeys = Arrays.copyOf(keysCopy, keysCopy.size)
        var keysChanged = false
        // Each key goes through f with a non-short-circuit or, so all four are checked.
        for (key in effectKeys) {
            keysChanged = keysChanged or composer.f(key)
        }
        val launched = composer.L()
        // When no key changed and the slot is filled, the earlier launch is kept and the same
        // state is returned; otherwise a new p3.Y_2 replaces it.
        if (!keysChanged && launched !== empty) {
            return result
        }
        composer.i0(p3.Y_2(composer.R, effectBlock))
        return result
    }

    fun withLayoutCallback(modifier: B3.v_2, block: (Any?, Any?, Any?) -> Any?): B3.v_2 {
        return modifier.P0(B3.n_2(block))
    }

    fun persistentListBuilder(): rf.c_2 {
        return rf.c_2(10)
    }


    /**
     * Name of the preferences file that isBigQueryExportEnabled reads before the manifest.
     */
    private val sharedPrefFilename = "com.google.firebase.messaging"

    /**
     * Returns false when Ja.g_2.c() throws IllegalStateException. Otherwise a stored
     * export_to_big_query preference wins over the manifest meta-data. It returns false when
     * neither is present or the package lookup fails.
     */
    fun isBigQueryExportEnabled(): Boolean {
        try {
            Ja.g_2.c()
        } catch (e: IllegalStateException) {
            Log.i(
                "FirebaseMessaging", "FirebaseApp has not being initialized. Device might be " +
                        "in direct boot mode. Skip exporting delivery metrics to Big Query"
            )
            return false
        }

        val firebaseApp = Ja.g_2.c()
        firebaseApp.a()
        val context = firebaseApp.a
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences(sharedPrefFilename, 0)
        if (sharedPreferences.contains("export_to_big_query")) {
            return sharedPreferences.getBoolean("export_to_big_query", false)
        }

        // If not found, read from Manifest
        try {
            val pm = context.packageManager
            if (pm != null) {
                val applicationInfo =
                    pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo != null
                    && applicationInfo.metaData != null
                    && applicationInfo.metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")
                ) {
                    return applicationInfo.metaData.getBoolean(
                        "delivery_metrics_exported_to_big_query_enabled",
                        false
                    )
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Same as returning false
        }

        return false
    }

    /**
     * p() holds two floats in one long. The high 32 bits are returned when l().e is Horizontal,
     * and the low 32 bits otherwise. Packing 100f high and 50f low yields 100f for horizontal and
     * 50f for anything else.
     */
    fun Q2.J_2.mainAxisSize(): Float =
        if (l().e == G2.y0_2.Horizontal) {
            Float.fromBits((p() shr 32).toInt())
        } else {
            Float.fromBits((p() and 0xFFFFFFFFL).toInt())
        }

    /**
     * An empty collection gives 0..-1, which is an empty range.
     */
    fun indicesOf(collection: Collection<Any?>): IntRange = 0..collection.size - 1

    /**
     * Returns -1 for an empty list.
     */
    fun lastIndex(list: List<Any?>): Int = list.size - 1


    /**
     * A serializer whose descriptor already accepts null is returned as is, so it is not wrapped
     * twice; otherwise it is wrapped in wg.W_2.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> nullableSerializer(serializer: KSerializer<T>): KSerializer<T?> =
        if (serializer.descriptor.isNullable) serializer as KSerializer<T?> else wg.W_2(serializer)

    /**
     * When the view has no parent, a ViewParent stored under the R.id.mtrl_views_connected tag is
     * used instead; a tag of any other type gives null.
     */
    fun findViewParent(view: View): ViewParent? {
        val p = view.parent
        if (p != null) return p
        // Check the view tag as backup
        val tag = view.getTag(R.id.mtrl_views_connected)
        return tag as? ViewParent
    }

    /**
     * A successful read is cached in perfLogcatCache and returned by later calls. A missing
     * package, or a null metaData bundle that throws NullPointerException, is logged through
     * Db.a_2.d() and returns false without caching, so the next call tries again.
     */
    fun isPerfLogcatEnabled(context: Context): Boolean {
        val cached = perfLogcatCache
        if (cached != null) {
            return cached
        }

        try {
            val metadata =
                context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData
            perfLogcatCache = metadata.getBoolean("firebase_performance_logcat_enabled", false)
            return perfLogcatCache as Boolean
        } catch (e: PackageManager.NameNotFoundException) {
            Db.a_2.d().a("No perf logcat meta data found " + e.message)
        } catch (e: NullPointerException) {
            Db.a_2.d().a("No perf logcat meta data found " + e.message)
        }

        return false
    }

    fun isSoftKeyboardEvent(event: KeyEvent): Boolean {
        // Infix and binds tighter than ==, so only the FLAG_SOFT_KEYBOARD bit decides the result.
        return event.flags and KeyEvent.FLAG_SOFT_KEYBOARD == KeyEvent.FLAG_SOFT_KEYBOARD
    }

    /**
     * Returns true when the offset is positive and l().h is true, or when it is zero or negative
     * and l().h is false. When q() is true, the sign of delta is flipped first. For example, delta
     * 5f with q() false and h false gives false.
     */
    fun Q2.J_2.shouldScrollBackward(delta: Float): Boolean {
        val reverse = l().h
        val offset = if (q()) -delta else delta
        val hasMoreContent = offset > 0f
        return hasMoreContent && reverse || !hasMoreContent && !reverse
    }

}
