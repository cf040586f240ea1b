/*
 * Adapts one object to many unrelated callback and helper roles, picking its behavior by the
 * integer `type` chosen in its constructors and the object kept in `target`. Each constructor
 * stores the collaborator for its role: a content store, a camera manager or capture session, a
 * shortcut record, dynamic-range profiles, a main-thread handler, and others. Each interface
 * method then casts `target` to the type its role expects, so a method may be called only on an
 * instance built for that role; otherwise the cast fails. The companion supplies a lazily created
 * shared instance, dynamic-range lookup, a check for one platform camera crash and a
 * stream-reading helper.
 */
package app.compat

import android.content.Context
import android.content.Intent
import android.content.LocusId
import android.content.pm.ShortcutInfo
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.DynamicRangeProfiles
import android.javax.sip.o_2
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.PersistableBundle
import android.os.ResultReceiver
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.Window
import android.widget.Magnifier
import androidx.appcompat.widget.I0_2
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.gms.internal.play_billing.v_2
import app.anim.AnimationSpec
import app.anim.AnimationStateFactory
import app.api29.LocusIdApi
import app.api30.ShortcutApi30
import app.await.AwaitContinuation
import app.camera.CameraAccessError
import app.camera.CameraCharacteristicsSource
import app.checks.Checks
import app.clients.MeasurementClient
import app.clients.MeasurementServiceProxy
import app.continuations.ContinuationBase
import app.coroutines.Continuation
import app.di.CaptureSessionHolder
import app.dynamicrange.DynamicRangeNone
import app.dynamicrange.DynamicRangeSource
import app.dynamicrange.DynamicRangeWrapper
import app.executors.CameraExecutor
import app.flow.FlowHolder
import app.velvevio.VelveVio
import app.futures.FutureListener
import app.gestures.SettleAnimations
import app.gestures.SettleContinuation
import app.gestures.SettleHandler
import app.gestures.SettleListener
import app.gms.ServiceClient
import app.gms.ServiceRequest
import app.http.HttpRequestBody
import app.http.HttpResponseData
import app.layout.ScrollTarget
import app.lists.HttpCall
import app.lists.HttpCallbackAdapter
import app.lists.HttpResponse
import app.locus.LocusData
import app.menu.MenuBuilder
import app.menu.MenuCloseTask
import app.menu.MenuEntry
import app.menu.MenuHost
import app.menu.MenuItemData
import app.menu.MenuPresenter
import app.menu.MenuViewListener
import app.network.adapter.Call
import app.network.adapter.Callback2
import app.network.adapter.CompletableResponse
import app.network.adapter.Response2
import app.parcel.ParcelHelper
import app.people.PersonInfo
import app.quirks.QuirkRegistry
import app.receiver.ToolbarHolder
import app.receiver.WindowCallbackHolder
import app.remote.Consumer2
import app.result.CallDispatcher
import app.receiver.PanelCallback
import app.results.Failures
import app.session.SessionHolder
import app.session.SessionRepository
import app.shortcut.CameraServiceProvider
import app.shortcut.ShortcutData
import app.state.StateOwner
import app.surface.SessionSurface
import app.tasks.CompletionListener
import app.tasks.TaskResult
import app.tasks.TaskSource
import app.tasks2.FutureBase
import app.tasks2.IoFailure
import app.tasks2.ResponseCallbackTarget
import app.text.TextUnitType
import app.text.TextUnits
import sizing.SizeResolver
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock

/**
 * Implements many listener interfaces at once; which of them is meaningful depends on the object
 * placed in `target`, and calling a method meant for another role throws a cast exception.
 */
open class DispatchAdapter : CallDispatcher, MenuViewListener, MenuPresenter,
    SettleHandler, I0_2, CompletionListener, FutureListener, Consumer2, Callback2, SizeResolver, HttpCallbackAdapter {

    // Selects which role this instance plays; every constructor sets it.
    @JvmField
    val type: Int

    /**
     * Holds the collaborator for the current role; most methods cast it to a concrete type such as
     * Magnifier, Parcel, HttpURLConnection or CameraManager.
     */
    @JvmField
    var target: Any? = null

    constructor(value: Int, target: Any?) {
        type = value
        this.target = target
    }

    constructor(value: Int, reversed: Boolean) {
        type = value
    }

    constructor(value: o_2) {
        type = 6
        val builder = value.x as s_2
        target = builder
    }

    /**
     * Picks the target from the role number: 4 gets a holder whose field is set to a new empty
     * HashSet, 28 looks up the device's ExtraCroppingQuirk (null when that quirk is not
     * registered), and every other value gets an asynchronous main-looper Handler.
     */
    constructor(value: Int) {
        type = value
        when (value) {
            4 -> {
                val holder = o_2()
                holder.x = HashSet<Any?>()
                target = holder
            }
            28 -> {
                val quirk = QuirkRegistry.deviceQuirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                target = quirk
            }
            else -> target = Handler.createAsync(Looper.getMainLooper())
        }
    }

    /**
     * Binds to the shared content store and loads its account and then its options before the
     * instance is used.
     */
    constructor(context: Context) {
        type = 0
        val store = ContentContext.getInstance(context)
        target = store
        store.loadAccount()
        store.loadOptions()
    }

    constructor(session: CameraCaptureSession, holder: CaptureSessionHolder?) {
        type = 24
        target = session
    }

    /**
     * Resolves the platform camera service; the provider argument is not consulted.
     */
    constructor(context: Context, provider: CameraServiceProvider?) {
        type = 25
        target = context.getSystemService("camera") as CameraManager?
    }

    constructor(uuid: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        type = 5
        target = uuid
    }

    /**
     * Copies the fields of a platform ShortcutInfo into a ShortcutData, rebuilding persons and the
     * locus id from either the platform API or the extras bundle.
     */
    constructor(context: Context, info: ShortcutInfo) {
        type = 20
        val shortcut = ShortcutData()
        target = shortcut
        shortcut.context = context
        shortcut.id = info.getId()
        info.getPackage()
        val intents: Array<Intent> = info.getIntents()
        shortcut.intents = Arrays.copyOf(intents, intents.size)
        shortcut.activity = info.getActivity()
        shortcut.shortLabel = info.getShortLabel()
        shortcut.longLabel = info.getLongLabel()
        shortcut.disabledMessage = info.getDisabledMessage()
        info.getDisabledReason()
        shortcut.categories = info.getCategories()
        val extras: PersistableBundle? = info.getExtras()
        var locus: LocusData? = null
        val persons: Array<PersonInfo?>?
        if (extras != null && extras.containsKey("extraPersonCount")) {
            // Person bundles are numbered from 1, so a count of 2 reads "extraPerson_1" into slot
            // 0 and "extraPerson_2" into slot 1.
            val count = extras.getInt("extraPersonCount")
            persons = arrayOfNulls<PersonInfo>(count)
            for (index in 0 until count) {
                val number = index + 1
                // A count larger than the number of stored person bundles makes this non-null
                // assertion throw.
                val personBundle: BaseBundle = extras.getPersistableBundle("extraPerson_" + number)!!
                val name = personBundle.getString("name")
                val uri = personBundle.getString("uri")
                val key = personBundle.getString("key")
                val isBot = personBundle.getBoolean("isBot")
                val isImportant = personBundle.getBoolean("isImportant")
                val person = PersonInfo()
                person.name = name
                // Icons are not restored from the extras, so every rebuilt person has a null icon.
                person.icon = null
                person.uri = uri
                person.key = key
                person.isBot = isBot
                person.isImportant = isImportant
                persons[index] = person
            }
        } else {
            persons = null
        }
        shortcut.persons = persons
        info.getUserHandle()
        info.getLastChangedTimestamp()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            ShortcutApi30.isCached(info)
        }
        info.isDynamic()
        info.isPinned()
        info.isDeclaredInManifest()
        info.isImmutable()
        info.isEnabled()
        info.hasKeyFieldsOnly()
        val sameShortcut = target as ShortcutData
        // From API 29 the locus comes from the platform LocusId and an empty id is rejected; older
        // versions read the plain "extraLocusId" string from the extras instead.
        if (sdk >= 29) {
            if (info.getLocusId() != null) {
                val locusId: LocusId? = info.getLocusId()
                Checks.checkNotNull(locusId, "locusId cannot be null")
                val id = LocusIdApi.getId(locusId)
                if (TextUtils.isEmpty(id)) {
                    throw IllegalArgumentException("id cannot be empty")
                }
                locus = LocusData(id)
            }
        } else {
            // When neither extras nor the key exist, the locus stays null.
            val legacyExtras: BaseBundle? = info.getExtras()
            if (legacyExtras != null) {
                val locusValue = legacyExtras.getString("extraLocusId")
                if (locusValue != null) {
                    locus = LocusData(locusValue)
                }
            }
        }
        sameShortcut.locusId = locus
        (target as ShortcutData).rank = info.getRank()
        (target as ShortcutData).extras = info.getExtras()
    }

    companion object {
        @Suppress("StaticFieldLeak")
        @JvmField
        var instance: DispatchAdapter? = null

        /**
         * Returns one process-wide instance built on the application context, so the shared object
         * never holds an Activity context; later calls ignore their argument.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DispatchAdapter {
            val applicationContext = context.applicationContext
            synchronized(DispatchAdapter::class.java) {
                var local = instance
                if (local == null) {
                    local = DispatchAdapter(applicationContext)
                    instance = local
                }
                return local
            }
        }

        /**
         * Wraps the camera's dynamic range profiles only on API 33 and newer and only when the
         * characteristic is present; otherwise it falls back to the shared default ranges object.
         */
        @JvmStatic
        fun fromCameraCharacteristics(
            characteristics: CameraCharacteristicsSource,
        ): DispatchAdapter {
            val sdk = Build.VERSION.SDK_INT
            var compat: DispatchAdapter? = null
            if (sdk >= 33) {
                val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33,
                    )
                    compat = DispatchAdapter(26, DynamicRangeWrapper(profiles))
                }
            }

            return compat ?: DynamicRangeNone.defaultRanges
        }

        /**
         * Recognizes one API 28 failure: the exception must be exactly RuntimeException, not a
         * subclass, and its top stack frame must be named "_enableShutterSound". Any other API
         * level returns false.
         */
        @JvmStatic
        fun isShutterSoundCrash(e: RuntimeException): Boolean {
            return if (Build.VERSION.SDK_INT == 28) {
                val stackTrace: Array<StackTraceElement>? = e.stackTrace
                e.javaClass == RuntimeException::class.java && stackTrace != null && 0 < stackTrace.size && "_enableShutterSound" == stackTrace[0].methodName
            } else {
                false
            }
        }

        // A length of -1 means unknown: read until the end of the stream.
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream?, length: Int): ByteArray {
            // A null stream fails immediately with NullPointerException; readResponse relies on
            // this when neither stream is available.
            if (stream == null) {
                throw NullPointerException("inputStream == null")
            }
            var offset = 0
            // With an unknown length, reads 4096-byte chunks until read returns -1; a negative
            // length other than -1 skips both loops and yields an empty array.
            if (length == -1) {
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                while (true) {
                    val read = stream.read(buffer)
                    if (read <= -1) {
                        return output.toByteArray()
                    }
                    output.write(buffer, 0, read)
                }
            }
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            // Reads at most the remaining count per call, so length 10000 is read as 4096, 4096
            // and 1808 bytes; an earlier end of stream returns fewer bytes without an error.
            while (offset < length) {
                val read = stream.read(buffer, 0, minOf(buffer.size, length - offset))
                if (read <= -1) {
                    break
                }
                output.write(buffer, 0, read)
                offset += read
            }
            return output.toByteArray()
        }
    }

    /**
     * Role 22 fails its CompletableResponse; every other role resumes an awaiting continuation
     * with a failure value wrapping the throwable.
     */
    override fun onFailure(call: Call, t: Throwable) {
        when (type) {
            22 -> {
                (target as CompletableResponse).completeExceptionally(t)
            }
            else -> {
                val failure = Failures.createFailure(t)
                (target as AwaitContinuation).resumeWith(failure)
            }
        }
    }

    /**
     * Mirrors onFailure: role 22 completes the CompletableResponse with the response and other
     * roles resume the continuation with it.
     */
    override fun onResponse(call: Call, response: Response2) {
        when (type) {
            22 -> {
                (target as CompletableResponse).complete(response)
            }
            else -> {
                (target as AwaitContinuation).resumeWith(response)
            }
        }
    }

    /**
     * Completes the target future with an IO failure only if no value was stored yet, so a failure
     * after a response, or a second failure, is dropped.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val future = target as ResponseCallbackTarget
        val failure = IoFailure(e)
        // The compare-and-set from null ensures a single completion; listeners run only for the
        // winning call.
        if (FutureBase.atomicHelper.casValue(future, null, failure)) {
            FutureBase.complete(future)
        }
    }

    /**
     * Stores the response by the same null-to-value swap, so only the first callback settles the
     * future.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val future = target as ResponseCallbackTarget
        if (FutureBase.atomicHelper.casValue(future, null, response)) {
            FutureBase.complete(future)
        }
    }

    /**
     * Requires API 33, then asks the wrapped dynamic-range source to build platform profiles;
     * valid only for role 26 instances.
     */
    fun getDynamicRangeProfiles(): DynamicRangeProfiles {
        val supported: Boolean = Build.VERSION.SDK_INT >= 33
        Checks.checkState(
            "DynamicRangesCompat can only be converted to DynamicRangeProfiles on API 33 or higher.",
            supported
        )
        return (this.target as DynamicRangeSource).toProfiles()
    }

    // position packs the x coordinate in its high 32 bits and y in its low 32 bits
    fun show(f: Float, position: Long, i: Long) {
        // Example: x 1.0f and y 2.0f have bits 0x3F800000 and 0x40000000, so position
        // 0x3F80000040000000 shows the magnifier at (1.0, 2.0).
        val xBits: Int = (position shr 32).toInt()
        val x: Float = Float.fromBits(xBits)
        val yBits: Int = (position and 4294967295L).toInt()
        val y: Float = Float.fromBits(yBits)
        (this.target as Magnifier).show(x, y)
    }

    fun update() {
        (target as Magnifier).update()
    }

    /**
     * Opening the output stream connects the request, so writeRequestBody must run first to fix
     * the streaming length, and exactly that many bytes must be written.
     */
    @Throws(IOException::class)
    fun writeBody(bs: ByteArray) {
        val output: OutputStream = (target as HttpURLConnection).outputStream
        output.write(bs)
    }

    /**
     * Holds both this object's monitor and the store's own lock, so clearing cannot overlap other
     * code guarded by either; apply() commits the cleared preferences asynchronously.
     */
    @Synchronized
    fun clearPreferences() {
        val store: ContentContext = target as ContentContext
        val lock: ReentrantLock = store.lock
        lock.lock()

        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Suspends until the target's state flow yields its first value, handing the continuation to
     * the shared await helper.
     */
    override fun size(continuation: Continuation): Any? {
        val state = (target as StateOwner).state
        return VelveVio.awaitFirst(FlowHolder(state, 2), continuation as ContinuationBase)
    }

    /**
     * Sends the target request to the measurement service through a raw binder call, then
     * completes the task with a null result.
     */
    override fun accept(client: Any?, completion: Any?) {
        val serviceClient: ServiceClient = client as MeasurementClient
        val source = completion as TaskSource
        val proxy: x_2 = serviceClient.getService() as MeasurementServiceProxy
        val data: Parcel = Parcel.obtain()
        // The interface token must be written first so the receiving stub accepts the parcel.
        data.writeInterfaceToken(proxy.f)
        ParcelHelper.loadMarker
        val request = target as ServiceRequest?
        if (request == null) {
            // A leading 0 marks an absent request; 1 is followed by the request's own parcel form,
            // which the receiver reads in that order.
            data.writeInt(0)
        } else {
            data.writeInt(1)
            request.writeToParcel(data, 0)
        }

        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call returns
            // without waiting; the parcel is recycled even if transact throws.
            proxy.e.transact(1, data, null, 1)
        } finally {
            data.recycle()
        }

        // Reached only when transact did not throw, so a failed dispatch leaves the task
        // unresolved and propagates the exception.
        source.setResult(null)
    }

    /**
     * Returning false leaves the selection unhandled, so the caller continues its default
     * processing.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    override fun onSuccess(value: Any?) {
        val result = value as Void?
    }

    /**
     * Cancels any close task that q posted with this menu as its token.
     */
    override fun d(menu: MenuBuilder, item: MenuItemData) {
        (target as MenuHost).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Keeps the window callback in step with the toolbar overflow: a showing overflow reports the
     * panel closed, otherwise the panel is prepared with feature 0 and reported open only if
     * preparation succeeds.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val holder = target as ToolbarHolder
        val overflowMenuShowing = holder.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback = holder.windowCallback
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Releases one waiter count on the latch, letting a thread blocked in await continue once all
     * counts reach zero.
     */
    override fun onComplete(task: TaskResult) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Validates the shortcut built by the ShortcutInfo constructor and returns that same object,
     * not a copy.
     */
    fun build(): ShortcutData {
        val shortcut: ShortcutData = target as ShortcutData
        if (TextUtils.isEmpty(shortcut.shortLabel)) {
            throw IllegalArgumentException("Shortcut must have a non-empty label")
        }
        val intents: Array<Intent>? = shortcut.intents
        // A null or empty intent array is rejected, so a valid shortcut always has at least one
        // intent.
        if (intents == null || intents.size == 0) {
            throw IllegalArgumentException("Shortcut must have an intent")
        }
        return shortcut
    }

    /**
     * Asks the window callback holder to close the panel for this menu, whether or not every menu
     * is closing.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as WindowCallbackHolder).closePanel(menu)
    }

    fun dismiss() {
        (target as Magnifier).dismiss()
    }

    /**
     * Writes to the wrapped Parcel; writeTextUnit uses this and writeFloat, so it needs a Parcel
     * target.
     */
    fun writeByte(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    fun writeFloat(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    // Writes the unit as 0 (unspecified), 1 (sp) or 2 (em), then the value unless unspecified.
    fun writeTextUnit(value: Long) {
        val unitType: Long = TextUnits.getRawType(value)
        val unspecified: Boolean = TextUnitType.isSame(unitType, 0L)
        var code = 0
        if (!unspecified) {
            if (TextUnitType.isSame(unitType, 4294967296L)) {
                code = 1
            } else if (TextUnitType.isSame(unitType, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        val unitTypeAgain: Long = TextUnits.getRawType(value)
        if (!TextUnitType.isSame(unitTypeAgain, 0L)) {
            writeFloat(TextUnits.getValue(value))
        }
    }

    /**
     * Reports the result of the billing external offer flow to the activity's result receiver and
     * then finishes the activity.
     */
    override fun onResult(value: Any?) {
        val result = value as PanelCallback
        val activity: ProxyBillingActivityV2 = target as ProxyBillingActivityV2
        val intent: Intent? = result.data
        var bundle: Bundle?
        if (intent == null) {
            bundle = null
        } else {
            bundle = intent.extras
        }

        val resultCode: Int = result.resultCode
        // -1 is the platform RESULT_OK; any other code guarantees a bundle exists and adds an
        // error reason and details describing that code.
        if (resultCode != -1) {
            if (bundle == null) {
                bundle = Bundle()
            }

            v_2.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134)
            bundle.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $resultCode"
            )
        }

        val responseCode: Int = v_2.e(intent, "ProxyBillingActivityV2").a
        // Without a receiver the response is only logged and nothing is delivered.
        val receiver: ResultReceiver? = activity.C0
        if (receiver != null) {
            receiver.send(responseCode, bundle)
        } else {
            v_2.h("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }
        // A nonzero billing response code is logged in addition to being sent.
        if (responseCode != 0) {
            v_2.h("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: $responseCode")
        }
        // Runs on every path, so the proxy activity closes after each result.
        activity.finish()
    }

    /**
     * Animates the settle from 0 to the given width using the target animation spec, forwarding
     * progress to the listener.
     */
    override fun settle(
        scope: ScrollTarget,
        left: Float,
        width: Float,
        listener: SettleListener,
        continuation: SettleContinuation
    ): Any? {
        val spec: AnimationSpec = target as AnimationSpec
        return SettleAnimations.animateSettle(
            scope, left, AnimationStateFactory.create(0.0F, width, 28), spec, listener, continuation
        )
    }

    /**
     * Notifies the window callback that the panel menu opened when a callback exists, and always
     * reports the submenu as handled.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callback: Window.Callback? = (target as WindowCallbackHolder).window.getCallback()
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }

        return true
    }

    /**
     * Schedules closing of the menus above the hovered one: clears pending tasks, locates the menu
     * among those showing and posts a close task 200 ms later.
     */
    override fun q(menu: MenuBuilder, item: MenuItemData) {
        val host: MenuHost = target as MenuHost
        // A null token removes every pending callback and message, cancelling any earlier close
        // task before a new one is posted.
        host.handler.removeCallbacksAndMessages(null)
        val entries = host.showingMenus
        val size: Int = entries.size
        var index: Int = 0

        // Searches by identity; for showing menus [A, B, C] and menu B the index is 1, and a menu
        // not showing yields -1.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }

            if (menu === (entries[index] as MenuEntry).menu) {
                break
            }

            ++index
        }

        if (index == -1) {
            return
        }

        // The entry after the found menu is passed to the task; for B that is C, and for the last
        // menu it is null.
        index++
        val next: MenuEntry?
        if (index < entries.size) {
            next = entries[index] as MenuEntry
        } else {
            next = null
        }

        val task = MenuCloseTask(this, next, item, menu, 0)
        val time: Long = SystemClock.uptimeMillis() + 200L
        // Posting with the menu as token lets d cancel exactly this task if the pointer moves back
        // in time.
        host.handler.postAtTime(task, menu, time)
    }

    /**
     * Packs width into the high 32 bits and height into the low 32 bits; width 300 and height 100
     * give 1288490188900.
     */
    fun getSize(): Long {
        val magnifier = target as Magnifier
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    /**
     * On failure, releases this session's held surfaces and notifies its close listener, then does
     * the same for sessions ahead of it, and finally drops it from the closing set.
     */
    override fun onFailure(e: Throwable) {
        val session: SessionHolder = target as SessionHolder
        // Clearing the list under the session lock means a repeated call finds null and does not
        // release the surfaces twice.
        synchronized(session.lock) {
            val surfaces = session.heldSurfaces
            if (surfaces != null) {
                for (surface in surfaces as List<SessionSurface>) {
                    surface.release()
                }

                session.heldSurfaces = null
            }
        }

        session.closeListener.notifyClosed()
        val repository: SessionRepository = session.repository
        // Walks the snapshot in order and stops on reaching this session, so only sessions listed
        // before it are released; if it is absent, every listed session is handled.
        for (other in repository.sessionsSnapshot() as ArrayList<SessionHolder>) {
            if (other === session) {
                break
            }

            synchronized(other.lock) {
                val otherSurfaces = other.heldSurfaces
                if (otherSurfaces != null) {
                    for (surface in otherSurfaces as List<SessionSurface>) {
                        surface.release()
                    }

                    other.heldSurfaces = null
                }
            }

            other.closeListener.notifyClosed()
        }

        // Removal from the closing set takes the repository lock, separate from the per-session
        // locks taken above.
        synchronized(repository.lock) {
            (repository.closingSessions as LinkedHashSet<Any?>).remove(session)
        }
    }

    /**
     * Reads characteristics from the camera manager, converting access failures and the API 28
     * shutter-sound crash into CameraAccessError.
     */
    @Throws(CameraAccessError::class)
    fun getCameraCharacteristics(cameraId: String?): CameraCharacteristics {
        try {
            var characteristics: CameraCharacteristics
            try {
                characteristics = (target as CameraManager).getCameraCharacteristics(cameraId!!)
            } catch (exception: CameraAccessException) {
                throw CameraAccessError(exception)
            }

            return characteristics
        } catch (error: RuntimeException) {
            if (isShutterSoundCrash(error)) {
                throw CameraAccessError(error)
            } else {
                throw error
            }
        }
    }

    /**
     * Always reports an empty immutable set, so callers see no concurrent camera combinations.
     */
    @Throws(CameraAccessError::class)
    fun getConcurrentCameraIds(): Set<String> {
        val ids: Set<String> = Collections.emptySet<String>()
        return ids
    }

    /**
     * Opens the camera on the given executor, wrapping access failures and the API 28
     * shutter-sound crash; argument and security errors pass through unchanged.
     */
    @Throws(CameraAccessError::class)
    fun openCamera2(cameraId: String?, executor: CameraExecutor?, callback: CameraDevice.StateCallback?) {
        try {
            (target as CameraManager).openCamera(cameraId!!, executor!!, callback!!)
        } catch (accessError: CameraAccessException) {
            throw CameraAccessError(accessError)
        } catch (argumentError: IllegalArgumentException) {
            throw argumentError
        } catch (securityError: SecurityException) {
            throw securityError
        } catch (error: RuntimeException) {
            if (isShutterSoundCrash(error)) {
                throw CameraAccessError(error)
            } else {
                throw error
            }
        }
    }

    /**
     * Marks the connection for output and fixes the streaming length to the body size before any
     * bytes are sent; this must happen before writeBody connects.
     */
    fun writeRequestBody(body: HttpRequestBody): ByteArray {
        val conn: HttpURLConnection = target as HttpURLConnection
        conn.setDoOutput(true)
        val bytes: ByteArray = body.bytes
        val length: Int = bytes.size
        conn.setFixedLengthStreamingMode(length)
        return bytes
    }

    @Throws(IOException::class)
    fun readResponse(): HttpResponseData {
        val conn: HttpURLConnection = target as HttpURLConnection
        val responseCode: Int = conn.getResponseCode()
        val responseMessage: String? = conn.getResponseMessage()
        val headerFields = conn.getHeaderFields()
        // Capacity equals the header count with load factor 1.0, so the map does not resize; names
        // differing only in case collapse, keeping the last one seen.
        val headers = HashMap<String, List<String>>(headerFields.size, 1.0F)
        for (entry in headerFields.entries) {
            // HttpURLConnection reports the status line under a null key, which is skipped.
            if (entry.key != null) {
                headers[entry.key.lowercase(Locale.ROOT)] = entry.value
            }
        }

        var body: HttpRequestBody? = null
        // A 204 response returns without opening any stream and with no body.
        if (responseCode == 204) {
            return HttpResponseData(responseCode, responseMessage, null, headers)
        }

        val contentType: String? = conn.getContentType()
        val contentLength: Int = conn.getContentLength()
        var stream: InputStream? = null
        // getInputStream throws for error statuses, so its failure is swallowed and the error
        // stream is used instead.
        try {
            stream = conn.getInputStream()
        } catch (error: Throwable) {
        }

        if (stream == null) {
            stream = conn.getErrorStream()
        }

        // The content length may be -1, which readFully treats as read to end of stream.
        try {
            val bytes: ByteArray = readFully(stream, contentLength)
            body = HttpRequestBody(contentType, bytes)
        } catch (error: NullPointerException) {
            // With no usable stream, readFully throws NullPointerException, and the response is
            // returned with a null body.
            if (stream != null) {
                try {
                    stream.close()
                } catch (closeError: IOException) {
                }
            }
            return HttpResponseData(responseCode, responseMessage, body, headers)
        } catch (error: Throwable) {
            if (stream != null) {
                try {
                    stream.close()
                } catch (closeError: IOException) {
                }
            }
            throw error
        }

        // Closing after a successful read ignores close errors so the already read body is still
        // returned.
        try {
            stream?.close()
        } catch (closeError: IOException) {
        }

        return HttpResponseData(responseCode, responseMessage, body, headers)
    }
}
