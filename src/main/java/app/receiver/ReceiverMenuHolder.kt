/*
 * Holds two untyped slots, `primary` and `secondary`, whose contents are fixed by the constructor
 * used. Each method casts the slots to the layout it expects and throws ClassCastException on any
 * other layout. The receiver methods need an ActivityHost in `secondary`, the listener methods
 * need the map and list from the int constructor, `wrapMenuItem` needs a Context in `primary`, and
 * `updateBounds` needs the mode-3 array. `register` calls `unregisterReceiver` first, and the
 * entry methods are synchronized on the instance.
 */
package app.receiver

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import app.collection.ItemMap
import app.menu.MenuItemKey
import app.ui.MenuItemWrapper

/**
 * Base class with two untyped slots. What the slots hold depends on the constructor that was used.
 */
abstract class ReceiverMenuHolder {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Mode 3 prepares the two-int buffer used by `updateBounds`. Any other mode prepares the map
     * and list used by the listener methods.
     */
    constructor(mode: Int) {
        when (mode) {
            3 -> secondary = IntArray(2)
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = ArrayList<Any?>()
            }
        }
    }

    constructor(context: Context) {
        this.primary = context
    }

    constructor(activity: ActivityHost) {
        this.secondary = activity
    }

    abstract fun dispatch(listener: Any?, value: Any?, vararg args: Any?)
    abstract fun resolveIds(offset: Int): IntArray
    abstract fun getValues(offset: Int): IntArray

    /**
     * Android throws IllegalArgumentException for a receiver that is not registered. That
     * exception is swallowed, and `primary` is cleared only when a receiver was present.
     */
    fun unregisterReceiver() {
        val receiver = primary as ReceiverAdapter?
        if (receiver != null) {
            try {
                (secondary as ActivityHost).context.unregisterReceiver(receiver)
            } catch (_: IllegalArgumentException) {
            }
            primary = null
        }
    }

    abstract fun createFilter(): IntentFilter
    abstract fun reset()

    /**
     * `unregisterReceiver` has just set `primary` to null, so each call that gets past the
     * empty-filter check creates a new ReceiverAdapter. A filter with no actions leaves nothing
     * registered.
     */
    fun register() {
        unregisterReceiver()
        val filter = createFilter()
        if (filter.countActions() == 0) return

        var receiver = primary as ReceiverAdapter?
        if (receiver == null) {
            receiver = ReceiverAdapter(0, this)
            primary = receiver
        }
        (secondary as ActivityHost).context.registerReceiver(receiver, filter)
    }

    @Synchronized
    fun notifyListeners(value: Any?, vararg args: Any?) {
        // Iterating a copy lets `dispatch` add or remove entries without disturbing this loop.
        for (item in ArrayList(secondary as ArrayList<*>)) {
            dispatch(item, value, *args)
        }
        // Any entry in the map aborts the notification.
        for ((_, item) in HashMap(primary as HashMap<*, *>)) {
            if (item == null) throw NullPointerException()
            throw ClassCastException()
        }
    }


    /**
     * Items that are not MenuItemKey pass through unchanged. Others get a wrapper that is created
     * once per key and cached in an ItemMap stored lazily in `secondary`.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item !is MenuItemKey) return item

        val menuItem: MenuItemKey = item
        @Suppress("UNCHECKED_CAST")
        val wrapperMap = secondary as ItemMap<Any?, Any?>? ?: ItemMap<Any?, Any?>(0).also { secondary = it }

        var wrapper = wrapperMap.get(menuItem) as MenuItem?
        if (wrapper != null) return wrapper

        wrapper = MenuItemWrapper(primary as Context, menuItem)
        wrapperMap.put(menuItem, wrapper)
        return wrapper
    }

    /**
     * For example, (2, 5) writes 2 and 5 into the shared array and returns it. (3, 3) or any
     * negative bound returns null and leaves the array unchanged. Every call returns the same
     * array instance.
     */
    fun updateBounds(start: Int, end: Int): IntArray? {
        if (start < 0 || end < 0 || start == end) return null
        val result = secondary as IntArray
        result[0] = start
        result[1] = end
        return result
    }

    /**
     * Throws until `setText` has stored a string in `primary`.
     */
    fun getText(): String {
        return primary as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    fun setText(text: String) {
        primary = text
    }

    @Synchronized
    fun removeEntry(value: Any?) {
        (secondary as ArrayList<*>).remove(value)
        (primary as HashMap<*, *>).remove(value)
    }

    /**
     * A value already in the list is not added again, and only the list is touched, never the map.
     */
    @Synchronized
    fun addEntry(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val entries = secondary as ArrayList<Any?>
        if (!entries.contains(value)) {
            entries.add(value)
        }
    }

}
