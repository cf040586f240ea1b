/*
 * Stores state in untyped fields whose meaning depends on which constructor built the object. The
 * no-argument constructor makes a ring buffer of strictly increasing timestamps and their values.
 * The IntentSender constructor starts a request whose intent and numbers are filled in later and
 * assembled by toRequest. The float constructor holds two arrays. Each method casts keys and items
 * to the type its own mode expects, so calling it on an object built for another mode throws
 * ClassCastException. Only the entry points enqueue, poll, pollBefore, clear and count lock; grow,
 * removeHead and pollUpTo take no lock of their own.
 */
package app.activity

import androidx.core.util.Preconditions
import android.content.Intent
import android.content.IntentSender
import java.util.Arrays

/**
 * Depending on the constructor, holds a ring buffer of timestamped values,
 * the parts of an [IntentSenderRequest] being built, or two float arrays.
 */
@Suppress("UNCHECKED_CAST")
class TimedQueue {
    var keys: Any? = null
    var items: Any? = null
    var head: Int = 0
    var size: Int = 0

    constructor() {
        keys = LongArray(10)
        items = arrayOfNulls<Any?>(10)
    }

    constructor(intentSender: IntentSender) {
        keys = intentSender
    }

    constructor(head: Int, size: Int, keys: FloatArray, items: FloatArray) {
        this.head = head
        // The products are computed in Long so they cannot overflow; for example, 6 keys require 4
        // items (12 == 12).
        Preconditions.checkArgument(keys.size * 2L == items.size * 3L)
        this.keys = keys
        this.items = items
        this.size = size
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int)

    @Synchronized
    fun enqueue(time: Long, obj: Any?) {
        val count = size
        if (count > 0) {
            // Finds the newest slot with wraparound: head 8, count 4, length 10 gives (8+3)%10 =
            // 1.
            val last = (head + count - 1) % (items as Array<Any?>).size
            // A time that is not later than the newest entry drops every buffered entry, so stored
            // times stay strictly increasing.
            if (time <= (keys as LongArray)[last]) {
                clear()
            }
        }
        grow()
        val first = head
        val current = size
        val values = items as Array<Any?>
        // The slot after the newest entry: head 8, size 3, length 10 gives index 1.
        val index = (first + current) % values.size
        (keys as LongArray)[index] = time
        values[index] = obj
        size = current + 1
    }

    fun toRequest(): IntentSenderRequest {
        val items = items as Intent?
        val head = head
        val size = size
        // The head and size fields become requestCode and flags, in that order.
        return IntentSenderRequest(keys as IntentSender, items, head, size)
    }

    @Synchronized
    fun clear() {
        head = 0
        size = 0
        // Only the values are nulled, so they are not retained. The old times stay in keys but
        // cannot be read while size is 0.
        Arrays.fill(items as Array<Any?>, null)
    }

    fun grow() {
        val length = (items as Array<Any?>).size
        if (size < length) {
            return
        }
        // When the buffer is full, it doubles and unrolls the ring so the oldest entry lands at
        // index 0. For length 10 and head 7, slots 7..9 move to 0..2 and slots 0..6 move to 3..9.
        // Keys and items are copied the same way, so their indices stay paired.
        val newLength = length * 2
        val result = LongArray(newLength)
        val item = arrayOfNulls<Any?>(newLength)
        val first = head
        val copy = length - first
        System.arraycopy(keys as LongArray, first, result, 0, copy)
        System.arraycopy(items as Array<Any?>, head, item, 0, copy)
        val wrapped = head
        if (wrapped > 0) {
            System.arraycopy(keys as LongArray, 0, result, copy, wrapped)
            System.arraycopy(items as Array<Any?>, 0, item, copy, head)
        }
        keys = result
        items = item
        head = 0
    }

    /**
     * Removes entries from the head while they are not later than time, and returns the last one
     * removed, or null. An entry at exactly time (diff 0) is always taken. With includeEqual
     * false, one later entry is also taken if it lies closer after time than the previous one lay
     * before it. For time 100 and entries 90, 105, 120, both 90 and 105 are removed, and 105 is
     * returned.
     */
    fun pollUpTo(time: Long, includeEqual: Boolean): Any? {
        var item: Any? = null
        var previousDiff = Long.MAX_VALUE
        while (size > 0) {
            val diff = time - (keys as LongArray)[head]
            if (diff < 0L && (includeEqual || -diff >= previousDiff)) {
                break
            }
            item = removeHead()
            previousDiff = diff
        }
        return item
    }

    @Synchronized
    fun poll(): Any? {
        // Checking for empty first returns null instead of tripping removeHead's state check.
        return if (size == 0) null else removeHead()
    }

    @Synchronized
    fun pollBefore(time: Long): Any? {
        return pollUpTo(time, true)
    }

    fun removeHead(): Any? {
        Preconditions.checkState(size > 0)
        val values = items as Array<Any?>
        val first = head
        val result = values[first]
        values[first] = null
        // The head wraps to the start: head 9 in a length-10 buffer becomes 0.
        head = (first + 1) % values.size
        size--
        return result
    }

    fun setIntent(intent: Intent?) {
        items = intent
    }

    /**
     * In IntentSender mode, size later becomes the request's flags and head becomes its
     * requestCode.
     */
    fun setRange(size: Int, head: Int) {
        this.size = size
        this.head = head
    }

    @Synchronized
    fun count(): Int {
        return size
    }
}
