/*
 * Collects unrelated static helpers in the companion object of an abstract class: ASCII case
 * handling, index and range checks with formatted messages, number parsing and packing,
 * Base64-style encoding, cursor column lookup, reflective View property setters, text-range
 * shifting after edits, forward-focus search, Compose UI pieces, an install-referrer service
 * connection, and a tokenizer that marks comments, strings, keywords, literals and other spans in
 * source text. The companion holds no fields, so the helpers share no state. The few that
 * cooperate call each other directly: the index checks build messages with formatIndexMessage,
 * setCursorPosition delegates to setSelectionRange, findNextFocus drives findDescendantView, and
 * fetchInstallReferrer suspends on startReferrerConnection and then closes the client. The
 * abstract members at the end are left to subclasses, and buildClient forwards to buildClientImpl,
 * which throws unless it is overridden.
 */
package app.animation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.media.ImageReader
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class SharedHelpers {

    companion object {

        @JvmStatic
        fun logVerbose(message: String) {
            // Both log helpers first check Log.isLoggable for the same tag, so a line is written
            // only when that tag's level is enabled on the device.
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun logWarning(message: String) {
            // Warnings are gated the same way at WARN level; by default Android enables INFO and
            // above for a tag, so warnings normally pass while verbose lines do not.
            if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
                Log.w("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun putSizeInBundle(bundle: Bundle, key: String?, size: Size?) {
            // Thin wrappers over Bundle.putSize and putSizeF; a null key or size is passed
            // straight through to the Bundle.
            bundle.putSize(key, size)
        }

        @JvmStatic
        fun putSizeFInBundle(bundle: Bundle, key: String?, size: SizeF?) {
            bundle.putSizeF(key, size)
        }

        // Right-to-left digits give direction 2, everything else 1
        @JvmStatic
        fun getTextDirection(locale: Locale): Int {
            // Uses the locale's first digit string, digitStrings[0], and asks Character for the
            // directionality of that string's first code point.
            val directionality = Character.getDirectionality(
                Character.codePointAt(DecimalFormatSymbols.getInstance(locale).digitStrings[0], 0)
            )
            // Starts at 2 and drops to 1 unless the class is 1 or 2,
            // Character.DIRECTIONALITY_RIGHT_TO_LEFT or DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC; Latin
            // digits report DIRECTIONALITY_EUROPEAN_NUMBER and so give 1.
            var direction = 2
            if (directionality.toInt() != 1 && directionality.toInt() != 2) {
                direction = 1
            }
            return direction
        }

        @JvmStatic
        fun setSelectionRange(d: d3.d_2, start: Int, end: Int) {
            // Each end goes through l2_2.u separately, with the bounds 0 and the text length
            // d.Y.length, so nothing here orders start against end before I8.q_2.J combines them
            // and d.f receives the pair.
            val adjustedStart = com.google.android.gms.internal.measurement.l2_2.u(start, 0, d.Y.length)
            val adjustedEnd = com.google.android.gms.internal.measurement.l2_2.u(end, 0, d.Y.length)
            d.f(I8.q_2.J(adjustedStart, adjustedEnd))
        }

        @JvmStatic
        fun setCursorPosition(d: d3.d_2, position: Int) {
            // A cursor is a selection whose two ends are equal, so this reuses setSelectionRange
            // with the same position twice.
            setSelectionRange(d, position, position)
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, length: Int) {
            // Valid when 0 <= start <= end <= length; an empty range such as (3, 3) with length 3
            // passes.
            if (start >= 0 && end >= start && end <= length) {
                return
            }
            // The message names the first broken rule: start outside [0, length], then end outside
            // [0, length], then end below start. For start 5, end 3 and length 10 both indices are
            // in bounds, so the third message is used. A negative length with a non-negative start
            // makes formatIndexMessage throw IllegalArgumentException instead.
            throw IndexOutOfBoundsException(
                if (start < 0 || start > length) {
                    formatIndexMessage(start, length, "start index")
                } else if (end < 0 || end > length) {
                    formatIndexMessage(end, length, "end index")
                } else {
                    Q8.i_2.k0("end index (%s) must not be less than start index (%s)", end, start)
                }
            )
        }

        @JvmStatic
        fun formatIndexMessage(index: Int, size: Int, desc: String): String {
            // A negative index is reported before the size is looked at, so (-1, -5) gives the
            // negative-index message rather than the negative-size exception. checkRangeBounds and
            // checkPositionIndex call this only after a check has failed, so the last branch takes
            // index > size for granted.
            return when {
                index < 0 -> {
                    Q8.i_2.k0("%s (%s) must not be negative", desc, index)
                }
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> {
                    Q8.i_2.k0("%s (%s) must not be greater than size (%s)", desc, index, size)
                }
            }
        }

        @JvmStatic
        fun setViewAnimatedProperty(attribute: L4.b_2, view: View, floatArray: FloatArray) {
            // The setter name is "set" plus attribute.b, so a b of "Alpha" looks up setAlpha;
            // getMethod finds only public methods, and the parameter type picked below must match
            // the setter's declared type exactly.
            val clazz = view.javaClass
            val method = "set" + attribute.b
            try {
                // The case number from P1.x_2.c(attribute.c) decides how floatArray is converted:
                // 0 truncates to Int, 1 and 6 pass a float, 2 and 3 build a color, 4 rejects
                // strings and 5 makes a Boolean. Any other number does nothing.
                when (P1.x_2.c(attribute.c)) {
                    0 -> {
                        clazz.getMethod(method, Integer.TYPE).invoke(view, floatArray[0].toInt())
                    }
                    1 -> {
                        clazz.getMethod(method, java.lang.Float.TYPE).invoke(view, floatArray[0])
                    }
                    2 -> {
                        // Packs an ARGB int: alpha is floatArray[3] times 255, while red, green
                        // and blue are each raised to 0.4545..., that is 1/2.2, before scaling, so
                        // a linear 0.5 becomes about 0.73 and then 186. clampToByte keeps each
                        // channel in 0..255 so it cannot spill into the next channel's bits.
                        clazz.getMethod(method, Integer.TYPE).invoke(view, java.lang.Integer.valueOf((clampToByte((floatArray[3] * 255.0f).toInt()) shl 24) or (clampToByte((Math.pow(floatArray[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt()) shl 16) or (clampToByte((Math.pow(floatArray[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt()) shl 8) or clampToByte((Math.pow(floatArray[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())))
                    }
                    3 -> {
                        // Same color packing as case 2, but the int is put into a ColorDrawable so
                        // a setter taking a Drawable, such as setBackground, can receive it.
                        val setter = clazz.getMethod(method, Drawable::class.java)
                        val red = clampToByte((Math.pow(floatArray[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clampToByte((Math.pow(floatArray[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clampToByte((Math.pow(floatArray[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val colorValue = (red shl 16) or (clampToByte((floatArray[3] * 255.0f).toInt()) shl 24) or (green shl 8) or blue
                        val colorDrawable = ColorDrawable()
                        colorDrawable.setColor(colorValue)
                        setter.invoke(view, colorDrawable)
                    }
                    4 -> {
                        // RuntimeException is not among the caught types, so this reaches the
                        // caller, unlike the reflection failures below, which are only logged.
                        throw RuntimeException("unable to interpolate strings ${attribute.b}")
                    }
                    5 -> {
                        // Only values above 0.5 mean true, so exactly 0.5 still gives false.
                        clazz.getMethod(method, java.lang.Boolean.TYPE).invoke(view, floatArray[0] > 0.5f)
                    }
                    6 -> {
                        clazz.getMethod(method, java.lang.Float.TYPE).invoke(view, floatArray[0])
                    }
                }
            } catch (e: NoSuchMethodException) {
                // Reflection failures are logged under CustomSupport, with e2.d_2.b0(view) in the
                // message, and not rethrown, so a setter that cannot be found or called leaves the
                // view as it was.
                Log.e("CustomSupport", "No method ${method} on View \"${e2.d_2.b0(view)}\"", e)
            } catch (e: IllegalAccessException) {
                Log.e("CustomSupport", "Cannot access method ${method} on View \"${e2.d_2.b0(view)}\"", e)
            } catch (e: InvocationTargetException) {
                Log.e("CustomSupport", "Cannot invoke method ${method} on View \"${e2.d_2.b0(view)}\"", e)
            }
        }

        @JvmStatic
        fun getColumnIndexSafe(cursor: Cursor, columnName: String): Int {
            // Looks the name up as given first, then wrapped in backticks, so a column labelled
            // "`id`" is still found for "id". Returns -1 when both lookups miss.
            val index = cursor.getColumnIndex(columnName)
            if (index >= 0) return index
            val escapedIndex = cursor.getColumnIndex("`" + columnName + "`")
            return if (escapedIndex >= 0) escapedIndex else -1
        }

        @JvmStatic
        fun requireColumnIndex(cursor: Cursor, columnName: String): Int {
            val index = getColumnIndexSafe(cursor, columnName)
            if (index >= 0) return index
            // The names are gathered only for the error text, so a failure here is logged at debug
            // level and replaced by "unknown" instead of masking the missing-column error.
            val columnNames = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$columnName' does not exist. Available columns: $columnNames")
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // For a Ga.b_2 the x array is copied from index Y up to, but not including, Z;
            // asIntList builds this type with 0 and the array size.
            if (collection is Ga.b_2) {
                return Arrays.copyOfRange(collection.x, collection.Y, collection.Z)
            }
            // Otherwise each element is cast to Number and truncated by toInt, so 2.9 becomes 2; a
            // null or non-Number element makes the cast throw.
            val array = collection.toTypedArray()
            val size = array.size
            val result = IntArray(size)
            for (i in 0 until size) {
                result[i] = (array[i] as Number).toInt()
            }
            return result
        }

        @JvmStatic
        fun toAsciiLowerCase(str: String): String {
            val length = str.length
            // Scans for the first uppercase ASCII letter and returns the same String instance when
            // there is none; a char array is copied and converted only from that point on.
            for (i in 0 until length) {
                if (str[i] in 'A'..'Z') {
                    val result = str.toCharArray()
                    for (j in i until length) {
                        val c = result[j]
                        if (c in 'A'..'Z') {
                            // ASCII upper and lower case letters differ only in bit 32, so xor
                            // turns 'A' (65) into 'a' (97); characters outside A..Z, including
                            // non-ASCII letters, are left alone.
                            result[j] = (c.code.xor(32)).toChar()
                        }
                    }
                    return String(result)
                }
            }
            return str
        }

        @JvmStatic
        fun toAsciiUpperCase(str: String): String {
            val length = str.length
            for (i in 0 until length) {
                if (str[i] in 'a'..'z') {
                    val result = str.toCharArray()
                    for (j in i until length) {
                        val c = result[j]
                        if (c in 'a'..'z') {
                            // Clearing bit 32 with and 95 turns 'a' (97) into 'A' (65); the range
                            // check matters because '{' (123) would otherwise become '[' (91).
                            result[j] = (c.code.and(95)).toChar()
                        }
                    }
                    return String(result)
                }
            }
            return str
        }

        @JvmStatic
        fun equalsIgnoreAsciiCase(str1: String, str2: String): Boolean {
            val length = str1.length
            // The same reference is equal without scanning, and strings of different lengths can
            // never match.
            if (str1 === str2) {
                return true
            }
            if (length != str2.length) {
                return false
            }
            for (i in 0 until length) {
                val c1 = str1[i]
                val c2 = str2[i]
                if (c1 != c2) {
                    // Character arithmetic wraps, so anything outside 'a'..'z' lands at or above 26
                    val lower1 = c1.code.or(32).minus(97).toChar()
                    if (lower1 >= '\u001a' || lower1 != c2.code.or(32).minus(97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        // Big-endian: b1 becomes the most significant byte
        @JvmStatic
        fun packBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte): Int {
            // b1 needs no mask because shifting by 24 pushes its sign-extension bits out; the
            // other bytes are masked with 255 so a negative byte does not set higher bits.
            // packBytes(1, 2, 3, -1) gives 0x010203FF.
            return (b1.toInt() shl 24) or ((b2.toInt() and 255) shl 16) or ((b3.toInt() and 255) shl 8) or (b4.toInt() and 255)
        }

        @JvmStatic
        fun clampToByte(value: Int): Int {
            // Clamps into 0..255, so 300 gives 255 and -4 gives 0; the color packing in
            // setViewAnimatedProperty depends on this.
            return if (value > 255) 255 else if (value < 0) 0 else value
        }

        @JvmStatic
        fun parseUriToUrl(uri: android.net.Uri): h8.E_2 {
            return P4.c_2.e0(uri.toString())
        }

        @JvmStatic
        fun encodeBase64(bytes: ByteArray): String {
            // The capacity is just a starting size of four characters per whole three-byte group;
            // the StringBuilder grows for the padded tail as needed.
            val result = StringBuilder(bytes.size / 3 * 4 + 1)
            var index = 0
            var buffer: Int
            // Encodes whole three-byte groups: the bytes form a 24-bit value that is split into
            // four 6-bit indices into the f9.a_2.a table. The loop stops once fewer than three
            // bytes remain, leaving index at the first byte not yet encoded.
            while (true) {
                buffer = 0
                if (index >= bytes.size) break
                val next = index + 3
                if (next > bytes.size) break
                val packed = ((bytes[index].toInt() and 0xff) shl 16) or ((bytes[index + 1].toInt() and 0xff) shl 8) or (bytes[index + 2].toInt() and 0xff)
                result.append(f9.a_2.a[packed shr 18])
                result.append(f9.a_2.a[(packed shr 12) and 63])
                result.append(f9.a_2.a[(packed shr 6) and 63])
                result.append(f9.a_2.a[packed and 63])
                index = next
            }
            // At most two bytes are left here; they are folded into buffer, which was set back to
            // 0 at the top of the last loop pass.
            if (index < bytes.size) {
                var current = index
                while (current < bytes.size) {
                    buffer = (buffer shl 8) or (bytes[current].toInt() and 0xff)
                    current++
                }
                // Number of missing bytes in the final group, taken from the total length
                val remainder = 3 - (current % 3)
                // Shifting by the missing bytes moves the tail to the top of the 24 bits. With 4
                // input bytes current is 4 and remainder 2, so the single byte moves up 16 bits,
                // two table characters are written and then "=="; with 5 bytes remainder is 1,
                // giving three characters and '='.
                val shifted = buffer shl (remainder * 8)
                result.append(f9.a_2.a[shifted shr 18])
                result.append(f9.a_2.a[(shifted shr 12) and 63])
                when (remainder) {
                    2 -> result.append("==")
                    1 -> {
                        result.append(f9.a_2.a[(shifted shr 6) and 63])
                        result.append('=')
                    }
                    0 -> {
                        result.append(f9.a_2.a[(shifted shr 6) and 63])
                        result.append(f9.a_2.a[shifted and 63])
                    }
                }
            }
            return result.toString()
        }

        // Moves a packed text range after [start, end) was replaced by text of length delta
        @JvmStatic
        fun adjustTextRange(start: Int, end: Int, delta: Int, range: Long): Long {
            // rangeStart and rangeEnd are read from the packed range with m4.l0_2.g and f; a range
            // that ends before the edit starts is returned untouched.
            var rangeStart = m4.l0_2.g(range)
            val rangeEnd = m4.l0_2.f(range)
            if (rangeEnd < start) {
                return range
            }
            var newEnd = start
            // The range covers the edit, so its end moves by the growth delta - (end - start):
            // range (2, 8), edit [3, 5) and delta 4 give growth 2 and (2, 10). A collapsed range
            // at the insertion point moves both ends, so (3, 3) with edit [3, 3) and delta 2 gives
            // (5, 5).
            if (rangeStart <= start && end <= rangeEnd) {
                val adjust = delta - (end - start)
                if (rangeStart == rangeEnd) {
                    rangeStart += adjust
                }
                newEnd = rangeEnd + adjust
            } else if (rangeStart > start && rangeEnd < end) {
                newEnd = start + delta
                rangeStart = newEnd
            } else if (rangeStart < end) {
                if (start < rangeStart) {
                    rangeStart = start + delta
                    newEnd = delta - (end - start) + rangeEnd
                }
            } else {
                // A range at or after the edit end shifts as a whole: range (7, 9), edit [3, 6)
                // and delta 5 give growth 2 and (9, 11).
                val adjust = delta - (end - start)
                rangeStart += adjust
                newEnd = rangeEnd + adjust
            }
            return I8.q_2.J(rangeStart, newEnd)
        }

        @JvmStatic
        fun findNextFocus(direction: Int, start: View, root: ViewGroup): View? {
            // Only directions 1 and 2 are handled and any other value returns null. Direction 2
            // looks for the view that start's nextFocusForwardId names; direction 1 looks for a
            // view whose nextFocusForwardId points back at start.
            var current = start
            if (direction != 1) {
                if (direction == 2) {
                    val nextForwardId = current.nextFocusForwardId
                    // -1 is View.NO_ID, meaning no forward target was set, so the search is
                    // skipped.
                    if (nextForwardId != -1) {
                        val predicate: (View) -> Boolean = { view -> view.id == nextForwardId }
                        var fallback: View? = null
                        // Searches start's own subtree first, then climbs one parent at a time,
                        // passing the child already searched as fallback so findDescendantView
                        // skips it. The walk stops at root, or gives null if the parent chain
                        // reaches a non-View before root.
                        while (true) {
                            val found = findDescendantView(current, predicate, fallback)
                            if (found != null || current === root) return found
                            val parent = current.parent
                            if (parent == null || parent !is View) break
                            fallback = current
                            current = parent
                        }
                        return null
                    }
                }
            } else if (current.id != -1) {
                // Each candidate costs a findViewById from root; a start with View.NO_ID never
                // gets this far, as the else-if above returns null for it.
                val predicate: (View) -> Boolean = { candidate -> root.findViewById<View>(candidate.nextFocusForwardId) === start }
                var fallback: View? = null
                while (true) {
                    val sibling = findDescendantView(current, predicate, fallback)
                    if (sibling != null || current === root) return sibling
                    val parent = current.parent
                    if (parent == null || parent !is View) break
                    fallback = current
                    current = parent
                }
                return null
            }
            return null
        }

        @JvmStatic
        fun findDescendantView(view: View, predicate: (View) -> Boolean, start: View?): View? {
            // Pre-order depth-first search: the view is tested before its children, and children
            // in index order. The child that is identical to start is skipped along with its whole
            // subtree, which keeps findNextFocus from searching a branch twice.
            if (predicate(view)) return view
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    val child = view.getChildAt(index)
                    if (child !== start) {
                        val result = findDescendantView(child, predicate, start)
                        if (result != null) return result
                    }
                }
            }
            return null
        }

        // Accepts an optional leading '-' and ASCII decimal digits only
        @JvmStatic
        fun parseIntOrNull(str: String): Int? {
            // Digits are accumulated as a negative Long so that values down to Long.MIN_VALUE fit,
            // and the sign is applied at the end. A character counts as a digit only when its
            // Ga.c_2.a entry is 0..9; characters at or above 0x80 never count.
            var parsed: Long? = null
            if (str.isNotEmpty()) {
                val negative = str[0] == '-'
                val start = if (negative) 1 else 0
                // A lone "-" leaves nothing after the sign and yields null, as does an empty
                // string.
                if (start != str.length) {
                    var index = start + 1
                    val first = str[start]
                    val firstDigit = if (first < '\u0080') Ga.c_2.a[first.code].toInt() else -1
                    if (firstDigit >= 0 && firstDigit < 10) {
                        var accumulator = -firstDigit.toLong()
                        // Before multiplying by 10 the accumulator must not be below
                        // Long.MIN_VALUE / 10, and after multiplying it must stay at or above
                        // digit + Long.MIN_VALUE so that subtracting the digit cannot wrap; either
                        // failure yields null.
                        val limit = Long.MIN_VALUE / 10
                        var valid = true
                        while (index < str.length) {
                            val c = str[index]
                            index++
                            val digit = if (c < '\u0080') Ga.c_2.a[c.code].toInt() else -1
                            if (digit < 0 || digit >= 10 || accumulator < limit) {
                                valid = false
                                break
                            }
                            accumulator *= 10
                            if (accumulator < digit + Long.MIN_VALUE) {
                                valid = false
                                break
                            }
                            accumulator -= digit
                        }
                        if (valid) {
                            if (negative) {
                                parsed = accumulator
                            } else if (accumulator != Long.MIN_VALUE) {
                                parsed = -accumulator
                            }
                        }
                    }
                }
            }
            // The Long is returned only if it survives a round trip through Int: "-2147483648"
            // gives Int.MIN_VALUE, while "2147483648" gives null.
            return if (parsed != null && parsed == parsed.toInt().toLong()) parsed.toInt() else null
        }

        @JvmStatic
        fun asIntList(vararg values: Int): List<Int> {
            // An empty vararg gives Collections.emptyList(); otherwise the Ga.b_2 spans indices 0
            // until values.size, the shape toIntArray handles with its fast path.
            return if (values.isEmpty()) Collections.emptyList() else Ga.b_2(0, values.size, values)
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position index may equal size, so for size 3 the values 0..3 pass, while
            // checkElementIndex accepts only 0..2.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(formatIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Only index == size separates the two checks, which is why this message says "less
            // than"; a negative size is reported only when the index itself is not negative.
            if (index >= 0 && index < size) return
            val message = when {
                index < 0 -> Q8.i_2.k0("%s (%s) must not be negative", "index", index)
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> Q8.i_2.k0("%s (%s) must be less than size (%s)", "index", index, size)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun millisToSeconds(millis: Int): Int {
            // -1 passes through unchanged; other values are truncated toward zero, so 1999 gives 1
            // and -1500 gives -1.
            return if (millis == -1) -1 else millis / 1000
        }

        @JvmStatic
        fun createValue(source: z4.h_2?, absolute: Boolean): s_2 {
            // A null source yields s_2 from its no-argument constructor; otherwise absolute and
            // source.x are passed on.
            return if (source == null) s_2() else s_2(absolute, source.x)
        }

        @JvmStatic
        fun mainAxisSize(state: Q2.w_2): Int {
            // state.e() holds two 32-bit halves in one Long: when state.e is Vertical the low half
            // is taken, otherwise the high half. For 0x00000064000000C8, Vertical gives 200 and
            // any other value gives 100.
            return (if (state.e == G2.y0_2.Vertical) state.e() and 0xffffffffL else state.e() shr 32).toInt()
        }

        // Relative values are scaled by the given size, absolute ones are returned as they are
        @JvmStatic
        fun s_2.resolveValue(size: Float): Float {
            // With b false and a equal to 0.25, a size of 200 gives 50; with b true the 0.25 is
            // returned as it is.
            val value = a
            return if (!b) value * size else value
        }

        @JvmStatic
        fun t_2.toRoundedCornerShape(size: Float): T2.e_2 {
            // Resolves a, b, c and d against the same size and passes them to T2.f_2.c in that
            // order.
            return T2.f_2.c(a.resolveValue(size), b.resolveValue(size), c.resolveValue(size), d.resolveValue(size))
        }

        @JvmStatic
        suspend fun joinAllInList(jobs: List<ag.j0_2>) {
            // Calls F on each job in list order, one after another; the next job is reached only
            // after the previous call returns.
            for (job in jobs) {
                job.F()
            }
        }

        @JvmStatic
        suspend fun joinAllInArray(jobs: Array<ag.j0_2>) {
            // Same as joinAllInList, in array order.
            for (job in jobs) {
                job.F()
            }
        }

        @JvmStatic
        fun placeCursorAtEnd(buffer: d3.d_2) {
            val text = buffer.Y
            val length = text.length
            val upperBound = text.length + 1
            if (length < 0 || length >= upperBound) {
                J2.b_2.a("Expected $length to be in [0, $upperBound)")
            }
            // The cursor is the pair (length, length) built by I8.q_2.J and stored in z0, so for
            // the text "abc" both ends are 3.
            buffer.z0 = I8.q_2.J(length, length)
        }

        @JvmStatic
        fun rememberNavigationController(navigators: Array<X6.c0_2>, composer: p3.o_2): X6.M_2 {
            val localContext = LocalContext
            val composerImpl = composer as p3.t_2
            // The Context is read from LocalContext through j; a change to it rebuilds the init
            // lambda below.
            val context = composerImpl.j(localContext) as Context
            // navigators are copied with Arrays.copyOf and passed as inputs to y3.m_2.e.
            val inputs = Arrays.copyOf(navigators, navigators.size)
            val save = F.X_2(10)
            val restore = Y6.r_2(context, 0)
            // save and restore are combined by fb.a_2 into the saver given to y3.m_2.e; restore is
            // built with the context.
            val saver = fb.a_2(12, save, restore)
            val contextChanged = composerImpl.h(context)
            var init = composerImpl.L()
            // The value read by L() is replaced, and stored with i0, when h reports that the
            // context changed or when the read value equals p3.n_2.b.
            if (contextChanged || init === p3.n_2.b) {
                init = Ad.a_2(context, 3)
                composerImpl.i0(init)
            }
            val controller = y3.m_2.e(inputs, saver, init as () -> Any?, composerImpl, 0, 4) as X6.M_2
            // Every navigator is handed to controller.b.s.a after the controller is obtained, on
            // each call.
            for (navigator in navigators) {
                controller.b.s.a(navigator)
            }
            return controller
        }

        @JvmStatic
        fun <T, U : Any> applyIfPresent(value: T, argument: U?, block: (T, U) -> T): T {
            // The block runs only for a non-null argument; with null the value comes back as it
            // is, so a chain of calls applies just the options that are present.
            return if (argument != null) block(value, argument) else value
        }

        @JvmStatic
        fun saturatedToInt(value: Long): Int {
            // Out-of-range values saturate instead of wrapping: 3_000_000_000L gives
            // Int.MAX_VALUE, where toInt would give -1294967296.
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        // Builds alternatives for every digit count between the minimum and the space-padded width
        @JvmStatic
        fun paddedNumberFormat(minLength: Int?, maxLength: Int?, spacePadding: Int?, field: og.s_2, fieldName: String, withSign: Boolean): qg.o_2 {
            // A sign takes one position, so with withSign both the minimum and maximum widths grow
            // by one; a null maxLength means no upper limit.
            var minDigits = (minLength ?: 1) + (if (withSign) 1 else 0)
            val maxDigits: Int
            if (maxLength != null) {
                var value = maxLength
                if (withSign) {
                    value++
                }
                maxDigits = value
            } else {
                maxDigits = Int.MAX_VALUE
            }
            val padding = spacePadding ?: 0
            // limit is the widest field that space padding can reach. When minDigits already
            // reaches it and padding does not exceed maxDigits, one format accepting
            // minDigits..maxDigits digits is enough.
            val limit = Math.min(maxDigits, padding)
            if (minDigits >= limit && padding <= maxDigits) {
                return signedNumberFormat(withSign, field, fieldName, minDigits, maxDigits)
            }
            var format = signedNumberFormat(withSign, field, fieldName, minDigits, minDigits)
            // Otherwise starts from exactly minDigits digits and, for each wider width up to
            // limit, builds a qg.o_2 whose second list holds two options: exactly that many
            // digits, or one space followed by the previous, narrower format. ++minDigits runs
            // before the next argument is read, so the new width is passed as both minimum and
            // maximum.
            while (minDigits < limit) {
                format = qg.o_2(
                    emptyList(),
                    listOf(
                        signedNumberFormat(withSign, field, fieldName, ++minDigits, minDigits),
                        P4.c_2.D(listOf(qg.o_2(listOf(qg.q_2(" ")), emptyList()), format))
                    )
                )
            }
            // With minLength 1, no maxLength, spacePadding 3 and no sign, widths 1, 2 and 3 are
            // built, so "  7", " 42" and "123" are covered, and because padding differs from
            // maxDigits an option for 4 or more digits is placed first. With maxLength 2 and
            // spacePadding 4, two spaces go before the whole format through P4.c_2.D.
            if (padding > maxDigits) {
                format = P4.c_2.D(listOf(qg.o_2(listOf(qg.q_2(" ".repeat(padding - maxDigits))), emptyList()), format))
            } else if (padding != maxDigits) {
                format = qg.o_2(emptyList(), listOf(signedNumberFormat(withSign, field, fieldName, padding + 1, maxDigits), format))
            }
            return format
        }

        @JvmStatic
        fun signedNumberFormat(withSign: Boolean, field: og.s_2, fieldName: String, minDigits: Int, maxDigits: Int): qg.o_2 {
            val signOffset = if (withSign) 1 else 0
            // check throws IllegalStateException when maxDigits leaves no room for a digit after
            // the sign. The sign position is then taken off both bounds again, so withSign with
            // 3..5 gives qg.u the range 2..4 behind a "-" element.
            check(maxDigits >= signOffset + 1)
            return qg.o_2(
                buildList {
                    if (withSign) {
                        add(qg.q_2("-"))
                    }
                    add(qg.f_2(listOf(qg.u(minDigits - signOffset, maxDigits - signOffset, field, fieldName, withSign))))
                },
                emptyList()
            )
        }

        @JvmStatic
        fun actionRequirementContent(actionRequirementState: d0.r_2, onEvent: (Any?) -> Unit, composer: p3.o_2, changed: Int) {
            val composerImpl = composer as p3.t_2
            composerImpl.Z(681535023)
            // dirty gathers change bits for the two parameters: when bits 6 of changed are clear,
            // actionRequirementState gets 4 if the composer reports a change and 2 otherwise,
            // checked with f or h depending on bit 8; onEvent gets 32 or 16 the same way with h.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(actionRequirementState) else composerImpl.h(actionRequirementState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onEvent)) 32 else 16)
            }
            // (dirty and 0x13) == 18 means bit 0x1 is clear and bits 0x2 and 0x10 are set, that is
            // neither parameter reports a change; only then, and if A() returns true, is the body
            // skipped through R().
            if ((dirty and 0x13) == 18 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val requirement = actionRequirementState.a
                // With no requirement nothing is shown: the restart lambda is registered with last
                // argument 0 and the function returns before the registration at the end, which
                // uses 1.
                if (requirement == null) {
                    val restartScope = composerImpl.r()
                    if (restartScope != null) {
                        restartScope.d = s0.a_2(actionRequirementState, onEvent, changed, 0)
                    }
                    return
                }
                val empty = p3.n_2.b
                // A d0.a_2 requirement shows A7.B_2.a with a title read through Hf.a_2.O and one
                // confirm lambda built from M.g_2(onEvent, 24).
                if (requirement is d0.a_2) {
                    // Every X call has a matching p(false) in its branch, including the X(5004770)
                    // pair around each remembered lambda; adding or removing one call means doing
                    // the same to its partner.
                    composerImpl.X(1299755170)
                    val title = Hf.a_2.O(composerImpl, 2131821683)
                    composerImpl.X(5004770)
                    // A lambda is rebuilt only when the onEvent bits equal 32, which dirty holds
                    // when h(onEvent) returned true, or when the stored value is p3.n_2.b; every
                    // remembered callback below follows the same rule.
                    val onEventChanged = (dirty and 0x70) == 32
                    var onConfirm = composerImpl.L()
                    if (onEventChanged || onConfirm === empty) {
                        onConfirm = M.g_2(onEvent, 24)
                        composerImpl.i0(onConfirm)
                    }
                    val confirmAction = onConfirm as () -> Unit
                    composerImpl.p(false)
                    A7.B_2.a(null, title, confirmAction, composerImpl, 0, 1)
                    composerImpl.p(false)
                } else if (requirement is d0.b_2) {
                    composerImpl.X(1300025893)
                    composerImpl.X(5004770)
                    val onEventMask = dirty and 0x70
                    var onAction = composerImpl.L()
                    if (onEventMask == 32 || onAction === empty) {
                        onAction = M.g_2(onEvent, 25)
                        composerImpl.i0(onAction)
                    }
                    val action = onAction as () -> Unit
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    var onResult = composerImpl.L()
                    if (onEventMask == 32 || onResult === empty) {
                        onResult = s0.b_2(onEvent, 0)
                        composerImpl.i0(onResult)
                    }
                    val resultAction = onResult as (Any?) -> Unit
                    composerImpl.p(false)
                    f2.f_2.a(action, resultAction, null, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    // Any requirement other than d0.a_2, d0.b_2 or d0.d_2 ends by throwing what
                    // s.n_2.l returns.
                    if (requirement !is d0.d_2) {
                        throw s.n_2.l(2120135745, composerImpl, false)
                    }
                    // A d0.d_2 requirement reads a title and a message through Hf.a_2.O and passes
                    // lambdas from M.g_2(onEvent, 26) and M.g_2(onEvent, 27) to d1.d_2.c.
                    composerImpl.X(1300379820)
                    val title = Hf.a_2.O(composerImpl, 2131820639)
                    val message = Hf.a_2.O(composerImpl, 2131820638)
                    composerImpl.X(5004770)
                    val onEventMask = dirty and 0x70
                    var onConfirm = composerImpl.L()
                    if (onEventMask == 32 || onConfirm === empty) {
                        onConfirm = M.g_2(onEvent, 26)
                        composerImpl.i0(onConfirm)
                    }
                    val confirmAction = onConfirm as () -> Unit
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    var onDismiss = composerImpl.L()
                    if (onEventMask == 32 || onDismiss === empty) {
                        onDismiss = M.g_2(onEvent, 27)
                        composerImpl.i0(onDismiss)
                    }
                    val dismissAction = onDismiss as () -> Unit
                    composerImpl.p(false)
                    d1.d_2.c(0, null, confirmAction, dismissAction, title, message, null, composerImpl, null)
                    composerImpl.p(false)
                }
            }
            // The restart lambda captures the caller's changed value rather than dirty, so a
            // restarted call computes its bits from scratch.
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = s0.a_2(actionRequirementState, onEvent, changed, 1)
            }
        }

        @JvmStatic
        fun otpCharacterCell(otpText: String, index: Int, composer: p3.o_2, changed: Int) {
            val composerImpl = composer as p3.t_2
            composerImpl.Z(1732572922)
            // Index bits come from d(index) and text bits from f(otpText), with the same 4/2 and
            // 32/16 scheme as actionRequirementContent.
            val dirty = if ((changed and 6) == 0) (if (composerImpl.d(index)) 4 else 2) or changed else changed
            val dirtyWithText = if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(otpText)) 32 else 16) else dirty
            if ((dirtyWithText and 0x13) == 18 && composerImpl.A()) {
                composerImpl.R()
            } else {
                // The cell at index == otpText.length is the one waiting for the next character
                // and gets the other border color; cells at or past the length show "". For "12",
                // index 2 is current and empty, while index 0 shows "1".
                val isCurrent = otpText.length == index
                val character = if (index == otpText.length || index > otpText.length) "" else otpText[index].toString()
                val sizeModifier = androidx.compose.foundation.layout.d_2.p(B3.v_2.Companion, 32f)
                val borderWidth = 1f
                val borderColor: Long
                if (isCurrent) {
                    composerImpl.X(-1444718457)
                    // Colors come from Vc.b_2.a when present; otherwise the factory in Vc.b_2.b
                    // builds them from the theme in Rc.C.a, or from q0_2.K(composerImpl) when no
                    // theme is set. Current cells use colors.d, all others colors.e.
                    var colors = composerImpl.j(Vc.b_2.a) as Vc.a_2?
                    if (colors == null) {
                        val factory = composerImpl.j(Vc.b_2.b) as Vc.c_2
                        val theme = composerImpl.j(Rc.C.a) as Rc.B_2?
                        colors = factory.a(theme ?: com.google.android.gms.internal.play_billing.q0_2.K(composerImpl), composerImpl)
                    }
                    borderColor = colors.d
                    composerImpl.p(false)
                } else {
                    composerImpl.X(-1444716478)
                    var colors = composerImpl.j(Vc.b_2.a) as Vc.a_2?
                    if (colors == null) {
                        val factory = composerImpl.j(Vc.b_2.b) as Vc.c_2
                        val theme = composerImpl.j(Rc.C.a) as Rc.B_2?
                        colors = factory.a(theme ?: com.google.android.gms.internal.play_billing.q0_2.K(composerImpl), composerImpl)
                    }
                    borderColor = colors.e
                    composerImpl.p(false)
                }
                // The 32-unit size modifier gets a border of width 1 in borderColor with the
                // T2.f_2.b(8f) shape, and then goes through c_2.k with 2f.
                val cellModifier = androidx.compose.foundation.layout.c_2.k(
                    com.google.android.gms.internal.measurement.O1_2.u(sizeModifier, borderWidth, borderColor, T2.f_2.b(8f)),
                    2f
                )
                val baseStyle = X8.e_2.I(composerImpl).c
                val textStyle = m4.n0_2.b(baseStyle, 0L, 0L, null, q4.r_2.Y, 0L, null, null, 0, 0L, null, null, 0, 16777183)
                l3.b5.b(
                    character, cellModifier, X8.e_2.B(composerImpl).c, null, 0L, null, null, null, 0L, null,
                    ag.n0_2.k(x4.y_2.Companion, 3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 130040
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // The restart lambda gets the same otpText, index and caller's changed bits.
                restartScope.d = io.intercom.android.sdk.m5.conversation.ui.components.p(otpText, index, changed, 1)
            }
        }

        @JvmStatic
        fun otpInputField(modifier: B3.v_2, otpText: String, onOtpTextChange: (Any?, Any?) -> Unit, composer: p3.o_2, otpLength: Int, changed: Int) {
            var length = otpLength
            val composerImpl = composer as p3.t_2
            composerImpl.Z(-196021604)
            // otpText bits are 4 or 2, onOtpTextChange 32 or 16, modifier 256 or 128, and 0xc00 is
            // always added for the length slot.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(otpText)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onOtpTextChange)) 32 else 16)
            }
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.f(modifier)) 256 else 128) else dirty) or 0xc00
            // 1170 is 0x492, so the body is skipped only when bits 0x2, 0x10, 0x80 and 0x400 are
            // set, bit 0x1 is clear and A() returns true.
            if ((dirtyAll and 0x493) == 1170 && composerImpl.A()) {
                composerImpl.R()
            } else {
                composerImpl.X(-1633490746)
                val lengthMask = dirtyAll and 0x1c00
                // The effect lambda is rebuilt when the otpText bits equal 4, when the length
                // slice equals 2048, or on a first run; it is then run through p3.A_2.f with Unit
                // as its key.
                val effectKeysChanged = ((dirtyAll and 0xe) == 4) or (lengthMask == 2048)
                var effect = composerImpl.L()
                val empty = p3.n_2.b
                if (effectKeysChanged || effect === empty) {
                    effect = o.f_2(otpText, 6, null)
                    composerImpl.i0(effect)
                }
                val effectBlock = effect as (Any?, Any?) -> Any?
                composerImpl.p(false)
                p3.A_2.f(effectBlock, Unit, composerImpl)
                // The field value always puts the cursor at the end of the text, so for "123" the
                // selection is (3, 3).
                val cursor = otpText.length
                val selection = I8.q_2.J(cursor, cursor)
                val textFieldValue = r4.F_2(4, selection, otpText)
                val cursorColor = I3.B_2.j
                val cursorBrush = I3.z0_2(cursorColor)
                // Typography is resolved like the colors in otpCharacterCell, and the text style
                // takes typography.h with cursorColor.
                var typography = composerImpl.j(Rc.q_2.a) as Rc.p?
                if (typography == null) {
                    val factory = composerImpl.j(Rc.q_2.b) as Rc.r_2
                    val theme = composerImpl.j(Rc.C.a) as Rc.B_2?
                    typography = factory.a(theme ?: com.google.android.gms.internal.play_billing.q0_2.K(composerImpl), composerImpl)
                }
                val textStyle = m4.n0_2.b(typography.h, cursorColor, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214)
                val keyboardOptions = U2.u0_2(0, null, 3, 0, 123)
                composerImpl.X(-1633490746)
                val changeKeysChanged = (lengthMask == 2048) or ((dirtyAll and 0x70) == 32)
                var onValueChange = composerImpl.L()
                if (changeKeysChanged || onValueChange === empty) {
                    // onOtpTextChange is wrapped by N2.F_2 and rebuilt under the same rule, keyed
                    // on the onOtpTextChange bits equalling 32.
                    onValueChange = N2.F_2(6, onOtpTextChange, 2)
                    composerImpl.i0(onValueChange)
                }
                val valueChange = onValueChange as (Any?) -> Unit
                composerImpl.p(false)
                U2.y_2.d(
                    textFieldValue, valueChange, modifier, false, false, textStyle, keyboardOptions, null, false, 1, 0,
                    null, null, null, cursorBrush, x3.e_2.e(-365371969, M2.i_2(6, otpText), composerImpl), composerImpl,
                    (dirtyAll and 0x380) or 0x30180000, 221184, 15768
                )
                length = 6
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // The restart lambda receives length along with the text, callback, modifier and
                // caller's bits.
                restartScope.d = io.intercom.android.sdk.m5.components.k_2(otpText, onOtpTextChange, modifier, length, changed)
            }
        }

        @JvmStatic
        fun embeddedView(modifier: B3.v_2, enabled: Boolean, packedValue: Long, extraOption: Boolean, onUpdate: (Any?) -> Unit, composer: p3.o_2, changed: Int) {
            var enabledValue = enabled
            var value = packedValue
            var extra = extraOption
            val composerImpl = composer as p3.t_2
            composerImpl.Z(1843357976)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            var dirtyAll = (if ((changed and 0x180) == 0) dirty or 0xb0 else dirty or 0x30) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.h(onUpdate)) 16384 else 8192)
            }
            // 9362 is 0x2492, so the body is skipped only when modifier and onUpdate both report
            // no change (bits 0x2 and 0x2000), the fixed bits are present and A() returns true.
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.A()) {
                composerImpl.R()
            } else {
                composerImpl.T()
                val dirtyDefaults: Int
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                    dirtyDefaults = dirtyAll and 0x380.inv()
                } else {
                    // Defaults for the three optional arguments
                    dirtyDefaults = dirtyAll and 0x380.inv()
                    enabledValue = true
                    extra = false
                    value = 0L
                }
                composerImpl.q()
                val empty = p3.n_2.b
                var scopeHolder = composerImpl.L()
                // The coroutine scope holder and the view state are created only on the first run
                // and reused afterwards; the state starts with z0 and A0 at -1.
                if (scopeHolder === empty) {
                    val holder = p3.D_2(p3.A_2.l(composerImpl))
                    composerImpl.i0(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as p3.D_2).x
                var stateHolder = composerImpl.L()
                if (stateHolder === empty) {
                    val created = t2.l_2(coroutineScope)
                    stateHolder = created
                    created.z0 = -1
                    created.A0 = -1
                    composerImpl.i0(stateHolder)
                }
                val viewState = stateHolder as t2.l_2
                var factory = composerImpl.L()
                // The factory and reset lambdas have no keys, so the same instances are kept
                // across recompositions.
                if (factory === empty) {
                    factory = rc.t_2(16)
                    composerImpl.i0(factory)
                }
                val viewFactory = factory as (Any?) -> Any?
                var onReset = composerImpl.L()
                if (onReset === empty) {
                    onReset = rc.t_2(17)
                    composerImpl.i0(onReset)
                }
                val resetAction = onReset as (Any?) -> Unit
                // update is rebuilt when the onUpdate slice equals 16384, when h reports viewState
                // or e reports value as changed, when the 0x70 or 0x1c00 slices equal 32 or 2048,
                // or on a first run.
                val updateChanged = ((0xe000 and dirtyDefaults) == 16384) or composerImpl.h(viewState) or composerImpl.e(value) or
                    ((dirtyDefaults and 0x70) == 32) or ((dirtyDefaults and 0x1c00) == 2048)
                var update = composerImpl.L()
                if (updateChanged || update === empty) {
                    update = t2.i_2(viewState, onUpdate, value, enabledValue, extra)
                    composerImpl.i0(update)
                }
                // The view-interop call receives the factory, modifier, reset and update lambdas;
                // the update lambda carries onUpdate, value, enabledValue and extra.
                androidx.compose.ui.viewinterop.a_2.a(
                    viewFactory, modifier, resetAction, null, update as (Any?) -> Unit, composerImpl,
                    ((dirtyDefaults shl 3) and 0x70) or 0x186, 8
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // The restart lambda receives the values after the default step above, together
                // with the caller's changed bits.
                restartScope.d = t2.j_2(modifier, enabledValue, value, extra, onUpdate, changed)
            }
        }

        @JvmStatic
        suspend fun fetchInstallReferrer(client: G8.b_2): String {
            try {
                // Suspends until startReferrerConnection hands a String to continuation::resume.
                return suspendCancellableCoroutine<String> { continuation ->
                    startReferrerConnection(client, continuation::resume)
                }
            } finally {
                // The finally block runs on result, exception or cancellation alike: it sets state
                // 3, unbinds and clears the connection held in d, and clears c, so each client
                // serves one fetch, and startReferrerConnection refuses state 3 afterwards.
                client.a = 3
                if (client.d != null) {
                    logVerbose("Unbinding from service.")
                    client.b.unbindService(client.d)
                    client.d = null
                }
                client.c = null
            }
        }

        @JvmStatic
        fun startReferrerConnection(client: G8.b_2, onResult: (String) -> Unit) {
            val listener = I7.m_2(1, client, onResult)
            val state = client.a
            // State 2 with both c and d set counts as an existing connection, so the listener gets
            // 0 without a new bind.
            if (state == 2 && client.c != null && client.d != null) {
                logVerbose("Service connection is valid. No need to re-initialize.")
                listener.q(0)
            } else if (state == 1) {
                logWarning("Client is already in the process of connecting to the service.")
                listener.q(3)
            } else if (state == 3) {
                logWarning("Client was already closed and can't be reused. Please create another instance.")
                listener.q(3)
            } else {
                logVerbose("Starting install referrer service setup.")
                // The intent names a fixed component in com.android.vending, and
                // queryIntentServices confirms that it resolves before any bind is tried.
                val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                intent.component = ComponentName(
                    "com.android.vending",
                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
                )
                val context = client.b
                val services = context.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // The resolved service must belong to com.android.vending and have a name;
                        // otherwise, or when the version check fails, control falls through to the
                        // incompatible-Play-Store warning and reports 2.
                        if ("com.android.vending" == packageName && name != null) {
                            val packageManager = context.packageManager
                            val supported = try {
                                // Flag 128 is PackageManager.GET_META_DATA; a
                                // NameNotFoundException counts as unsupported.
                                packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300
                            } catch (e: PackageManager.NameNotFoundException) {
                                false
                            }
                            if (supported) {
                                val bindIntent = Intent(intent)
                                // The connection is stored in d before binding, so
                                // fetchInstallReferrer's finally block can unbind it however
                                // binding turns out.
                                val connection = G8.a_2(client, listener)
                                client.d = connection
                                // Flag 1 is Context.BIND_AUTO_CREATE. A SecurityException resets
                                // the client to state 0 and reports 4, a false result resets it
                                // and reports 1, and a true result returns without calling the
                                // listener here, since the listener was handed to G8.a_2.
                                val bound = try {
                                    context.bindService(bindIntent, connection, 1)
                                } catch (e: SecurityException) {
                                    logWarning("No permission to connect to service.")
                                    client.a = 0
                                    listener.q(4)
                                    return
                                }
                                if (bound) {
                                    logVerbose("Service was bonded successfully.")
                                    return
                                }
                                logWarning("Connection to service is blocked.")
                                client.a = 0
                                listener.q(1)
                                return
                            }
                        }
                        logWarning("Play Store missing or incompatible. Version 8.3.73 or later required.")
                        client.a = 0
                        listener.q(2)
                        return
                    }
                }
                // No resolving service, or one without serviceInfo, also resets the client to
                // state 0 and reports 2, the same code as an incompatible Play Store.
                client.a = 0
                logVerbose("Install Referrer service unavailable on device.")
                listener.q(2)
            }
        }

        /**
         * Builds a re.h_2 from eight span groups, in this order: punctuation, marks, keywords,
         * strings, numeric literals, line comments, block comments and annotations, followed by
         * false. Comments are found first and strings next, and only keyword matching excludes
         * both; punctuation, marks, literals and annotations are collected over the whole text.
         */
        @JvmStatic
        fun parseCodeStructure(code: String, keywords: Set<String>): re.h_2 {
            // Single-line comments run from their token to the next line break
            val lineCommentRanges = ArrayList<re.n_2>()
            // Every occurrence reported by Q8.i_2.N for each token in pe.a_2.u becomes a
            // line-comment start.
            val lineCommentStarts = ArrayList<Int>()
            for (token in pe.a_2.u) {
                lineCommentStarts.addAll(Q8.i_2.N(code, token))
            }
            for (start in lineCommentStarts) {
                // The outer loop scans the whole text from index 0, not from start, for any
                // character passing Q8.i_2.R. If there is none, every line comment runs to
                // code.length; otherwise end walks forward from start to the first such character
                // or the end of the text, so a comment at 10 whose line break is at 25 gets (10,
                // 25).
                var index = 0
                var end: Int
                while (true) {
                    if (index >= code.length) {
                        end = code.length
                        break
                    }
                    if (Q8.i_2.R(code[index])) {
                        end = start
                        while (true) {
                            val character = code.getOrNull(end)
                            if (character == null || Q8.i_2.R(character)) {
                                break
                            }
                            end++
                        }
                        break
                    }
                    index++
                }
                lineCommentRanges.add(re.n_2(start, end))
            }
            val lineComments = lineCommentRanges.toSet()

            // Block comments pair the n-th opening token with the n-th closing token
            val blockCommentRanges = ArrayList<re.n_2>()
            val blockCommentStarts = ArrayList<Int>()
            val blockCommentEnds = ArrayList<Int>()
            for (delimiters in pe.a_2.v) {
                val opening = delimiters.first
                val closing = delimiters.second
                blockCommentStarts.addAll(Q8.i_2.N(code, opening))
                // Closing positions are moved past their token, so an opening at 10 and a
                // two-character closing at 20 give (10, 22).
                blockCommentEnds.addAll(Q8.i_2.N(code, closing).map { closing.length + it })
            }
            // zip pairs starts with ends by list position and drops any surplus on the longer
            // list, so nested or unbalanced delimiters pair in the order they were collected.
            val blockCommentBounds = blockCommentStarts.zip(blockCommentEnds)
            for ((start, end) in blockCommentBounds) {
                blockCommentRanges.add(re.n_2(start, end))
            }
            val blockComments = blockCommentRanges.toSet()
            val commentRanges = Q8.i_2.d0(lineComments + blockComments)

            // String literals: consecutive quotes outside of comments
            val stringRanges = LinkedHashSet<re.n_2>()
            for (quote in pe.a_2.t) {
                val quoteIndices = ArrayList<Int>()
                quoteIndices.addAll(Q8.i_2.N(code, quote))
                // A quote counts only when the two-position range starting at it lies wholly
                // inside no comment range.
                val outsideComments = quoteIndices.filter { index ->
                    val range = IntRange(index, index + 1)
                    commentRanges.none { range.first >= it.first && range.last <= it.last }
                }
                val quotePositions = qf.s_2.U0(outsideComments)
                // The remaining quotes pair up as 0 with 1, 2 with 3 and so on, and an odd last
                // quote is left unpaired. Each pair becomes a range ending one past the closing
                // quote, so quotes at 5 and 9 give (5, 10).
                for (position in 0..quotePositions.lastIndex step 2) {
                    val next = position + 1
                    if (quotePositions.getOrNull(next) != null) {
                        val range = IntRange(quotePositions[position], quotePositions[next])
                        if (commentRanges.none { range.first >= it.first && range.last <= it.last }) {
                            stringRanges.add(re.n_2(quotePositions[position], quotePositions[next] + 1))
                        }
                    }
                }
            }
            // Keyword matches inside any of these comment or string ranges are dropped below.
            val excludedRanges = Q8.i_2.d0(lineComments + blockComments + stringRanges)

            val punctuationRanges = ArrayList<re.n_2>()
            // Each distinct character is tested once against pe.a_2.x, and then each of its
            // occurrences becomes a one-character range.
            val distinctCharacters = code.asSequence().toSet()
            val punctuationCharacters = distinctCharacters.filter { pe.a_2.x.contains(it.toString()) }
            for (character in punctuationCharacters) {
                for (index in Q8.i_2.N(code, character.toString())) {
                    punctuationRanges.add(re.n_2(index, index + 1))
                }
            }
            val punctuations = punctuationRanges.toSet()

            val markRanges = LinkedHashSet<re.n_2>()
            // Every character is turned into a one-character string and kept when all three p0.i_2
            // predicates accept it; repeated characters give repeated tokens, which the
            // LinkedHashSet collapses.
            val markTokens = code.asSequence()
                .map(p0.i_2(20) as (Char) -> String)
                .filter(p0.i_2(21) as (String) -> Boolean)
                .filter(p0.i_2(22) as (String) -> Boolean)
                .filter(p0.i_2(23) as (String) -> Boolean)
            for (token in markTokens) {
                for (index in Q8.i_2.N(code, token)) {
                    // Occurrences are visited in the order Q8.i_2.N returns them, and the loop
                    // stops at the first one whose character makes va.a_2.y true, dropping the
                    // rest for that token.
                    if (va.a_2.y(code[index])) {
                        break
                    }
                    markRanges.add(re.n_2(index, index + 1))
                }
            }
            val marks = markRanges.toSet()

            // Keywords outside comments and strings that are not part of a longer identifier
            val keywordRanges = LinkedHashSet<re.n_2>()
            for (keyword in keywords) {
                val outsideExcluded = Q8.i_2.N(code, keyword).filter { index ->
                    excludedRanges.none { index in it }
                }
                // The character after the keyword must not be a letter, digit or '_', and the one
                // before must not be a letter unless Q8.i_2.P(index, code) holds; at the end of
                // the text only the preceding character is tested, and there '_' also rejects. For
                // "in", "int x" rejects index 0 because 't' follows, while "x in y" accepts index
                // 2. A match at the last index, or a text exactly as long as the keyword, skips
                // these tests.
                val standalone = outsideExcluded.filter { index ->
                    if (index != code.lastIndex && code.length != keyword.length) {
                        val after = code[Math.min(keyword.length + index, code.lastIndex)]
                        if (index == 0) {
                            if (Character.isDigit(after) || Character.isLetter(after) || after == '_') {
                                return@filter false
                            }
                        } else {
                            val before = code[Math.max(index - 1, 0)]
                            if (if (keyword.length + index == code.length) {
                                    (Character.isLetter(before) || before == '_') && !Q8.i_2.P(index, code)
                                } else {
                                    Character.isLetter(before) && !Q8.i_2.P(index, code) || Character.isDigit(after) ||
                                        Character.isLetter(after) || after == '_'
                                }
                            ) {
                                return@filter false
                            }
                        }
                    }
                    true
                }
                for (index in standalone) {
                    keywordRanges.add(re.n_2(index, keyword.length + index))
                }
            }

            // Numeric literals; a token is remembered only when all of its occurrences were accepted
            val checkedTokens = LinkedHashSet<String>()
            val literalRanges = LinkedHashSet<re.n_2>()
            // '.' is not a split delimiter here, so "3.14" and "1.5e3" stay single tokens. The
            // Sequence is lazy, so the filterNot built on checkedTokens sees tokens added during
            // the loop.
            val delimiters = pe.a_2.s.filter { it != "." }.toTypedArray()
            val literalTokens = code.split(*delimiters).asSequence()
                .filterNot(l0.w_2(22, checkedTokens) as (String) -> Boolean)
                .filter(p0.i_2(18) as (String) -> Boolean)
                .filter(p0.i_2(19) as (String) -> Boolean)
            for (token in literalTokens) {
                val occurrences = Q8.i_2.N(code, token).iterator()
                while (true) {
                    if (!occurrences.hasNext()) {
                        checkedTokens.add(token)
                        break
                    }
                    val index = occurrences.next()
                    val end = token.length + index
                    // Each occurrence must be followed by a delimiter from pe.a_2.s, where '.'
                    // does count, or reach the end of the text, and must be preceded by one or
                    // start the text. The first occurrence failing either test stops the token
                    // without adding it to checkedTokens; ranges already added for it stay.
                    val endsAtDelimiter = if (end >= code.lastIndex) {
                        true
                    } else {
                        val next = code.getOrNull(end)
                        if (next != null) pe.a_2.s.contains(next.toString()) else false
                    }
                    if (!endsAtDelimiter) {
                        break
                    }
                    val startsAtDelimiter = if (index >= 0) {
                        if (index == 0) {
                            true
                        } else {
                            val previous = code.getOrNull(Math.max(index - 1, 0))
                            if (previous != null) pe.a_2.s.contains(previous.toString()) else false
                        }
                    } else {
                        false
                    }
                    if (!startsAtDelimiter) {
                        break
                    }
                    val lowercase = token.lowercase()
                    var length: Int
                    // The range can be shorter than the token: for "0b102" the binary scan counts
                    // 0, b, 1 and 0 and stops at 2, giving length 4.
                    if (lowercase.startsWith("0x")) {
                        val digits = lowercase.substring(2)
                        length = 2
                        for (i in 0 until digits.length) {
                            val c = digits[i]
                            if (!(Character.isDigit(c) || qe.a_2.b.contains(c))) {
                                break
                            }
                            length++
                        }
                    } else if (Of.v_2.I0(lowercase, "0b", false)) {
                        val digits = lowercase.substring(2)
                        length = 2
                        for (i in 0 until digits.length) {
                            val c = digits[i]
                            if (!(c == '0' || c == '1')) {
                                break
                            }
                            length++
                        }
                    } else {
                        // Decimal scan: digits and '_' count, '-' only at the first position, one
                        // '.', one 'e', then one '+' or '-' once the exponent has been seen, and
                        // at most one character from qe.a_2.c. "12e+5" gets length 5.
                        val size = lowercase.length
                        var suffixCount = 0
                        length = 0
                        var hasDot = false
                        var hasExponent = false
                        var hasExponentSign = false
                        for (i in 0 until size) {
                            val c = lowercase[i]
                            if (Character.isDigit(c)) {
                                length++
                            } else if (c == '-' && i == 0 || c == '_') {
                                length++
                            } else if (c == '.' && !hasDot) {
                                length++
                                hasDot = true
                            } else if (Character.toLowerCase(c) == 'e' && !hasExponent) {
                                length++
                                hasExponent = true
                            } else if (c != '+' && c != '-' || !hasExponent || hasExponentSign) {
                                // A character fitting no rule ends the scan, as does a second
                                // character from qe.a_2.c.
                                if (!qe.a_2.c.contains(c) || suffixCount >= 1) {
                                    break
                                }
                                length++
                                suffixCount++
                            } else {
                                length++
                                hasExponentSign = true
                            }
                        }
                    }
                    literalRanges.add(re.n_2(index, length + index))
                }
            }
            val literals = literalRanges.toSet()

            // Annotations start at the '@' inside the token
            val annotationRanges = LinkedHashSet<re.n_2>()
            val allDelimiters = pe.a_2.s.toTypedArray()
            val annotationTokens = code.split(*allDelimiters).asSequence()
                .filter(p0.i_2(15) as (String) -> Boolean)
                .filter(p0.i_2(16) as (String) -> Boolean)
                .filter(p0.i_2(17) as (String) -> Boolean)
            for (token in annotationTokens) {
                for (index in Q8.i_2.N(code, token)) {
                    // The range starts at the '@' inside the token and ends where the token ends:
                    // token "a@b" at 10 gives (11, 13).
                    val markerOffset = token.indexOf('@')
                    val start = index + markerOffset
                    val end = token.length + start - markerOffset
                    annotationRanges.add(re.n_2(start, end))
                }
            }
            val annotations = annotationRanges.toSet()
            return re.h_2(punctuations, marks, keywordRanges, stringRanges, literals, lineComments, blockComments, annotations, false)
        }

        @JvmStatic
        fun applyBlur(modifier: B3.v_2, radius: Float, edgeShape: I3.o0_2?): B3.v_2 {
            val edgeMode: Int
            val clip: Boolean
            // A non-null edgeShape selects edge mode 0 with clipping; without one, edge mode 3 is
            // used and nothing is clipped.
            if (edgeShape != null) {
                edgeMode = 0
                clip = true
            } else {
                clip = false
                edgeMode = 3
            }
            val zero = 0f
            // Radius 0 with no shape returns modifier unchanged; with a shape the effect is still
            // added because clip is true.
            return if (java.lang.Float.compare(radius, zero) > 0 && java.lang.Float.compare(radius, zero) > 0 || clip) {
                androidx.compose.ui.graphics.a_2.a(modifier, F3.a_2(radius, radius, edgeMode, edgeShape, clip))
            } else {
                modifier
            }
        }

        @JvmStatic
        fun applyRectBlur(modifier: B3.v_2, radius: Float): B3.v_2 {
            // I3.p0_2.a is always passed as the shape, so clipping is on and the effect is added
            // even at radius 0.
            return applyBlur(modifier, radius, I3.p0_2.a)
        }

        @JvmStatic
        fun checkedToInt(value: Long): Int {
            // result.toLong() == value holds only for values inside the Int range; that condition
            // goes with the template and value to Hf.a_2.m. For 2147483648 toInt gives -2147483648
            // and the condition is false.
            val result = value.toInt()
            Hf.a_2.m(value, "Out of range: %s", result.toLong() == value)
            return result
        }

        @JvmStatic
        fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): com.google.android.gms.internal.measurement.N1_2 {
            // Creates an ImageReader with the given size, format and maxImages buffer count and
            // wraps it in N1_2.
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return com.google.android.gms.internal.measurement.N1_2(reader)
        }

        @JvmStatic
        fun currentLocale(composer: p3.o_2): Locale {
            val composerImpl = composer as p3.t_2
            composerImpl.X(2088426481)
            // Takes the first entry of the configuration's locale list, the primary locale,
            // between X(2088426481) and its matching p(false).
            val locale = (composerImpl.j(LocalConfiguration) as Configuration).locales.get(0)
            composerImpl.p(false)
            return locale
        }

        @JvmStatic
        fun deleteText(buffer: d3.d_2, start: Int, end: Int) {
            buffer.c(start, end, "")
        }

        @JvmStatic
        fun deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>): O9.c_2 {
            N9.z_2.g(creator)
            // Obtains a Parcel from the pool and loads the bytes; the data position is set back to
            // 0 because unmarshall leaves it at the end, and without that createFromParcel would
            // start reading past the data.
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val result = creator.createFromParcel(parcel) as O9.c_2
            // The Parcel goes back to the pool once the object is built, and the result is cast to
            // O9.c_2.
            parcel.recycle()
            return result
        }
    }

    abstract fun compareAndSetListener(owner: E4.h_2?, expected: E4.d_2?, replacement: E4.d_2?): Boolean
    abstract fun compareAndSetValue(owner: E4.h_2?, expected: Any?, replacement: Any?): Boolean
    abstract fun compareAndSetNode(owner: E4.h_2?, expected: E4.g_2?, replacement: E4.g_2?): Boolean

    abstract fun linkNext(node: E4.g_2?, next: E4.g_2?)

    open fun buildClient(
        context: Context?,
        looper: Looper?,
        settings: N9.f_2?,
        options: Any?,
        primaryCallback: L9.g_2?,
        secondaryCallback: L9.h_2?
    ): L9.c_2? {
        // Both callbacks are cast to M9.o_2?, so a non-null callback of another type throws
        // ClassCastException before buildClientImpl runs.
        return buildClientImpl(context, looper, settings, options, primaryCallback as M9.o_2?, secondaryCallback as M9.o_2?)
    }

    open fun buildClientImpl(
        context: Context?,
        looper: Looper?,
        settings: N9.f_2?,
        options: Any?,
        primaryCallback: M9.o_2?,
        secondaryCallback: M9.o_2?
    ): L9.c_2? {
        // The default throws UnsupportedOperationException, so a subclass must override
        // buildClientImpl or buildClient before either is called.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    abstract fun setThread(node: E4.g_2?, thread: Thread?)
}
