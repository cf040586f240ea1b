/*
 * Keeps several small pieces of messaging state in four reused fields, so each method casts them
 * and works only on a holder built by the matching constructor. The listener path keeps a value
 * and a listener map under a PlatformHelper monitor, and calls listeners outside it. The auto-init
 * path caches a Boolean read from shared preferences or manifest meta-data. The topic path puts
 * entries into a marked KeyValueMap and queues at most one disk write at a time. The token path
 * lazily reads one preferences key and writes it back.
 */
package firebase.messaging.internal

import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.platform.PlatformHelper
import avatar.SelectAvatarInputSerializer
import com.google.firebase.messaging.FirebaseMessaging
import eventbus.EventDispatcher
import events.EventSubscriber
import handlers.ChangeHandler
import keys.KeyValueMap
import metadata.KeyMetadata
import storage.PreferenceSource
import app.state.MultiTask
import tasks.DeferredTask
import validation.Checks
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// Shared holder: each constructor gives the fields a different meaning.
public class MessagingSettings {
    /**
     * Holds the listener value, the cached auto-init Boolean, the pending-write slot or the cached
     * token, depending on the constructor.
     */
    @JvmField
    public var cachedValue: Any? = null
    /**
     * Holds the listener map (listener to whether it has seen the current value), or the
     * messaging, preference-source or key-metadata object that other paths read from.
     */
    @JvmField
    public var owner: Any? = null
    /**
     * Holds the PlatformHelper monitor, the token's preferences key, or the marked KeyValueMap
     * reference, depending on the constructor.
     */
    @JvmField
    public val lock: Any
    /**
     * Records whether the lazy value is already loaded; in the key-metadata form it is the enabled
     * flag that also picks the map capacity.
     */
    @JvmField
    public var initialized: Boolean = false

    /**
     * Listener form: starts with the given value and an empty listener map.
     */
    public constructor(initialValue: Any) {
        this.lock = PlatformHelper(3)
        this.cachedValue = initialValue
        this.owner = emptyMap<Any?, Any?>()
    }

    public constructor() {
        this.lock = Any()
        this.cachedValue = ArrayList<Any?>()
        this.owner = ArrayList<Any?>()
        this.initialized = true
    }

    /**
     * Token form: name becomes the preferences key and must not be empty; the token itself loads
     * on the first getToken.
     */
    public constructor(owner: PreferenceSource, name: String) {
        this.owner = owner
        Checks.requireNotEmpty(name)
        this.lock = name
    }

    /**
     * Topic form: the map gets capacity 8192 when enabled, otherwise 1024, and its mark starts
     * false until addTopicSubscription records a change.
     */
    public constructor(initialValue: KeyMetadata, enabled: Boolean) {
        this.owner = initialValue
        val reference = AtomicReference<Any?>(null)
        this.cachedValue = reference
        this.initialized = enabled
        val keys = KeyValueMap(if (enabled) 8192 else 1024)
        this.lock = AtomicMarkableReference(keys, false)
    }

    public constructor(source: StateOwner, serializer: SelectAvatarInputSerializer, target: StateTarget) {
        this.lock = source
        this.cachedValue = serializer
        this.owner = target
        this.initialized = true
    }

    public constructor(messaging: FirebaseMessaging, subscriber: EventSubscriber) {
        this.owner = messaging
        this.lock = subscriber
    }

    /**
     * Reads under the same monitor that addListener uses, so it sees the latest value written
     * under it.
     */
    public fun getCachedValue(): Any? {
        synchronized(this.lock as PlatformHelper) {
            return this.cachedValue
        }
    }

    /**
     * Runs its body once per holder; the method is synchronized on this, so concurrent first calls
     * resolve only once. When neither preferences nor the manifest hold a setting, it caches null
     * and subscribes a ChangeHandler on the dispatcher's default executor.
     */
    @Synchronized
    public fun resolveAutoInit() {
        if (this.initialized) return

        val metadata: Boolean? = this.readAutoInitMetadata()
        this.cachedValue = metadata

        if (metadata == null) {
            val handler = ChangeHandler(6)
            val dispatcher = this.lock as EventDispatcher
            dispatcher.subscribe(dispatcher.defaultExecutor, handler)
        }

        this.initialized = true
    }

    /**
     * An explicit setting wins; when the cache is null, the result comes from h() on the messaging
     * object's a field.
     */
    @Synchronized
    public fun isAutoInitEnabled(): Boolean {
        this.resolveAutoInit()
        val cached = this.cachedValue as Boolean?
        return cached ?: (this.owner as FirebaseMessaging).a.h()
    }

    /**
     * The auto_init preference takes precedence over the manifest key, and null means neither is
     * set.
     */
    public fun readAutoInitMetadata(): Boolean? {
        val ctx = (this.owner as FirebaseMessaging).a
        ctx.a()
        val context = ctx.a

        // Mode 0 is MODE_PRIVATE.
        val sp: SharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sp.contains("auto_init")) {
            return sp.getBoolean("auto_init", false)
        } else {
            try {
                val pm = context.packageManager
                if (pm != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be
                    // absent.
                    val ai = pm.getApplicationInfo(context.packageName, 128)
                    if (ai != null) {
                        val metaData = ai.metaData
                        if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                            return ai.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return null
        }
    }

    /**
     * Returns false and leaves the mark alone when put returns false; otherwise it marks the map
     * changed and makes sure a disk write is queued.
     */
    public fun addTopicSubscription(prefix: String?, event: String?): Boolean {
        synchronized(this) {
            if (!((this.lock as AtomicMarkableReference<*>)
                    .getReference() as KeyValueMap)
                    .put(prefix, event)
            ) {
                return false
            }
            val ref = this.lock as AtomicMarkableReference<KeyValueMap>
            // The mark records that the map holds changes not yet written.
            ref.set(ref.getReference(), true)
        }

        val cmd = DeferredTask(5, this)
        val pendingRef = this.cachedValue as AtomicReference<Any?>
        // Only one write is queued at a time; a pending one picks up the change.
        while (!pendingRef.compareAndSet(null, cmd)) {
            // The loop repeats only if the slot emptied between the failed compareAndSet and this
            // read, which means the earlier task has already run.
            if (pendingRef.get() != null) return true
        }

        (this.owner as KeyMetadata).workers.diskWorker.submit(cmd)
        // True means the put succeeded, whether or not this call submitted the write itself.
        return true
    }

    /**
     * Registering the same listener twice returns a handle without calling it again. The map is
     * replaced by a new copy on each change and never mutated in place.
     */
    public fun addListener(listener: (Any?) -> Unit): MultiTask {
        val synchronizedLock = this.lock as PlatformHelper

        synchronized(synchronizedLock) {
            val isAlreadyAdded = (this.owner as Map<*, *>).containsKey(listener)
            if (isAlreadyAdded) {
                return MultiTask(5, this, listener)
            }
            this.owner = (this.owner as Map<Any?, Any?>) + Pair(listener, false)
        }

        // Deliver again until the listener has seen the current value or was removed.
        var isNotified = false
        while (!isNotified) {
            var snapshot: Any? = null
            synchronized(this.lock as PlatformHelper) {
                snapshot = this.cachedValue
            }
            // The call happens outside the lock, so the value may change meanwhile; the identity
            // check below catches that case.
            listener(snapshot)

            synchronized(this.lock as PlatformHelper) {
                val stillContains = (this.owner as Map<*, *>).containsKey(listener)
                if (!stillContains) {
                    // The listener was removed during the call, so the loop stops without marking
                    // it.
                    isNotified = true
                } else {
                    // Compares by identity: if a new but equal value was stored during the call,
                    // the listener is called once more.
                    if (snapshot === this.cachedValue) {
                        this.owner = (this.owner as Map<Any?, Any?>) + Pair(listener, true)
                        isNotified = true
                    }
                }
            }
        }

        return MultiTask(5, this, listener)
    }

    /**
     * Loads the stored token once, and later calls return the cache even if another writer changes
     * the preference.
     */
    public fun getToken(): String? {
        if (!this.initialized) {
            this.initialized = true
            val sp = (this.owner as PreferenceSource).preferences()
            this.cachedValue = sp.getString(this.lock as String, null)
        }
        return this.cachedValue as String?
    }

    /**
     * apply writes asynchronously, but the cache updates at once, so getToken sees the new value
     * immediately; on Android, putString with null removes the key.
     */
    public fun setToken(value: String?) {
        val sp = (this.owner as PreferenceSource).preferences()
        val e: SharedPreferences.Editor = sp.edit()
        e.putString(this.lock as String, value)
        e.apply()
        this.cachedValue = value
    }
}
