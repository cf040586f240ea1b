/*
 * Static helpers sit in the companion of an abstract class, grouped into Compose layout and inset
 * helpers, Android attribute and color reading, coroutine channel and scope wiring, JSON lexer
 * selection, and readers for a size-prefixed field format inside an android.os.Parcel. Each Parcel
 * field reader gets a raw header int that its caller has already read. readSize decodes the field
 * size from that int's upper 16 bits, or reads a following int when those bits are all ones. A
 * typical read calls readObjectHeader for the object's end offset, reads fields one header at a
 * time, then calls checkNoOverread with that offset.
 */
package app.ui.helpers2

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import appcolors.LocalAppColors
import appcolors.LocalAppColorsFactory
import appearance.lockedAlpha
import backdrop.BackdropState
import banner.BannerCard
import banner.BannerComponent
import colors.ColorStateValue
import lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import app.auth.client.ClientConfig
import credentials.ClientConfigWithStatus
import credentials.ConfirmationStatus
import app.auth.client.CredentialState
import app.auth.client.LoadedCredential
import app.auth.client.UserCredential
import divider.AppDivider
import icons.ModeIcon
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.StringJsonLexer
import kotlinx.serialization.json.internal.StringJsonLexerWithComments
import lists.ItemList
import loader.PlatformScope
import modelpicker.MenuActionIcon
import modelpicker.MenuActionText
import modelpicker.MenuStaticIcon
import modelpicker.MenuStaticText
import modelpicker.ModelItemIndicator
import modelpicker.ModelItemLabel
import app.core.ModelListItem
import modelpicker.ModelListState
import modelpicker.ModelSelectorEvent
import modelpicker.ModelSelectorMenuContent
import modelpicker.ModelSelectorState
import modelpicker.PremiumUpsellLabel
import modelpicker.modelTagRegex
import models.ModelState
import modes.ModelMode
import modes.icon
import options.ToggleOption
import org.xmlpull.v1.XmlPullParser
import palette.LocalPalette
import palette.defaultPalette
import parcels.ParcelException
import platform.PlatformConfig
import platform.PlatformFlags
import platform.PlatformStore
import profiles.ProfileState
import shapes.CornerPercent
import theme.AppTheme
import theme.backdrop
import users.UserId

/**
 * Abstract base whose toString and hashCode depend on kind; its companion holds the helpers.
 */
abstract class ComposeParcelHelpers {
    /**
     * Fixed at 18 and not open, so every instance takes the first branch in both toString and
     * hashCode below.
     */
    val kind: Int = 18

    override fun toString(): String {
        return when (kind) {
            // Returns only the runtime class's simple name, so two instances of the same subclass
            // print the same; an anonymous subclass has no simple name and the !! throws.
            18 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Derived from the simple name, so all instances of one subclass share a hash code.
            18 -> this.toString().hashCode()
            else -> super.hashCode()
        }
    }

    companion object {
        var cachedMethod: Method? = null
        var initialized = false

        fun isConfirmed(store: ModelState): Boolean {
            // Any state that is not a ClientConfigWithStatus, or a null result, gives false,
            // because the safe cast and let produce null and null never equals Confirmed.
            return (getCurrentState(store) as? ClientConfigWithStatus)?.let { it.dataStatus } == ConfirmationStatus.Confirmed
        }

        /**
         * Alternates characters, starting with s1, which must be as long as s2 or one longer; for
         * example "ace" and "bd" give "abcde".
         */
        fun interleave(s1: String, s2: String): String {
            val len1 = s1.length
            val len2 = s2.length

            // Rejects length pairs outside the allowed range, for example "ab" with "abcd" or
            // "abcd" with "ab".
            if (len1 !in len2..len2 + 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val result = StringBuilder(len1 + len2)

            for (i in 0 until len1) {
                result.append(s1[i])
                // Only false on the final pass when s1 is one longer, so s1's last character is
                // appended alone.
                if (len2 > i) {
                    result.append(s2[i])
                }
            }

            return result.toString()
        }

        fun calculateConstraints(
            density: Float,
            fillType: Int,
            originalConstraints: Constraints,
            isFill: Boolean
        ): Constraints {
            // The width stays unbounded when the incoming width is unbounded, or when isFill is
            // false and fillType is not one of the supported values.
            val maxWidth: Int = if ((!isFill && !isSupportedFlags(fillType)) || !originalConstraints.hasBoundedWidth) {
                Int.MAX_VALUE
            } else {
                originalConstraints.maxWidth
            }

            // With density 2.5, min 0 and max 100, ceil gives 3 and the width becomes 3; a fixed
            // width such as min = max = 100 keeps 100 and skips the density step.
            val resultWidth: Int = if (originalConstraints.minWidth != maxWidth) {
                val dpMax = ceil(density).roundToInt()
                dpMax.coerceIn(originalConstraints.minWidth, maxWidth)
            } else {
                maxWidth
            }

            // Minimums are reset to zero, and the height keeps only the original maximum.
            return Constraints.fitPrioritizingWidth(
                0,
                resultWidth,
                0,
                originalConstraints.maxHeight
            )
        }

        /**
         * True only for 2, 4 and 5; calculateConstraints uses it to decide whether a bounded width
         * is kept.
         */
        fun isSupportedFlags(flags: Int): Boolean {
            return when {
                flags == 2 -> true
                flags == 4 -> true
                flags == 5 -> true
                else -> false
            }
        }

        fun obtainTypedAttributes(
            resources: Resources,
            theme: Resources.Theme?,
            attrs: AttributeSet,
            styleResId: IntArray
        ): TypedArray {
            // Without a theme, attributes are read from the resources alone and theme references
            // stay unresolved; the returned TypedArray is the caller's to recycle.
            return if (theme == null) {
                resources.obtainAttributes(attrs, styleResId)
            } else {
                // Zero defStyleAttr and defStyleRes mean no default style is applied.
                theme.obtainStyledAttributes(attrs, styleResId, 0, 0)
            }
        }

        fun readComplexColor(
            array: TypedArray,
            parser: XmlPullParser,
            theme: Resources.Theme?,
            attrName: String,
            defaultValue: Int
        ): ColorStateValue {
            // If the parser has no such attribute in the android namespace, an empty value with
            // color 0 is returned and the array is never consulted.
            return if (!hasAndroidAttribute(parser, attrName)) {
                ColorStateValue(null, null, 0)
            } else {
                val typedValue = TypedValue()
                // defaultValue is used as the index into the TypedArray here and in getResourceId
                // below.
                array.getValue(defaultValue, typedValue)

                // Types 28..31 hold a plain color int.
                if (typedValue.type >= 28 && typedValue.type <= 31) {
                    ColorStateValue(null, null, typedValue.data)
                } else {
                    val resources = array.resources
                    // The 0 fallback means an index without a resource reference still goes to
                    // inflate, where the try catches a failure.
                    val resourceId = array.getResourceId(defaultValue, 0)

                    try {
                        ColorStateValue.inflate(resources, resourceId, theme)
                    } catch (error: Exception) {
                        Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", error)
                        // Both an exception and a null from inflate end in the empty value with
                        // color 0.
                        null
                    } ?: ColorStateValue(null, null, 0)
                }
            }
        }

        @Composable
        fun systemBarsWithCutout(): WindowInsets {
            // The union takes the larger inset on each side, so content clears both the system
            // bars and any display cutout.
            return WindowInsets.systemBars.union(WindowInsets.displayCutout)
        }

        /**
         * Checks only that the attribute is present; an empty value still counts.
         */
        fun hasAndroidAttribute(parser: XmlPullParser, attrName: String)
                = parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null

        @Composable
        fun isDarkTheme(): Boolean {
            val currentConfiguration = LocalConfiguration.current
            // Masks uiMode with 48 and reports dark only when the masked bits equal 32, so any
            // other value in those bits gives false.
            return (currentConfiguration.uiMode and 48) == 32
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        fun <E> createBufferedChannel(
            scope: CoroutineScope,
            capacity: Int,
            block: suspend ProducerScope<E>.() -> Unit,
            mask: Int
        ): ReceiveChannel<E> {
            // Setting bit 2 of mask forces capacity 0 whatever capacity was passed; for example
            // mask 3 with capacity 64 gives 0, and mask 1 keeps 64.
            var finalCapacity = if ((mask and 2) != 0) 0 else capacity

            // The empty context means the producer runs in the scope's own context.
            val channel = scope.produce(EmptyCoroutineContext, finalCapacity, block)

            return channel
        }

        fun readObjectHeader(parcel: Parcel): Int {
            val raw = parcel.readInt()
            // readSize may consume one more int, so startIndex is taken after it and marks where
            // the object's body begins.
            val size = readSize(parcel, raw)

            val startIndex = parcel.dataPosition()
            // Only the low 16 bits of raw are compared, because toChar keeps just those.
            if (raw.toChar() != '\u4f45') {
                throw ParcelException("Expected object header. Got 0x${Integer.toHexString(raw)}", parcel)
            }

            val endIndex = startIndex + size

            // endIndex < startIndex catches Int overflow from a huge size; for example a start of
            // 8 with a size of 40 gives 48, which fails if dataSize is 30.
            if (endIndex < startIndex || endIndex > parcel.dataSize()) {
                throw ParcelException("Size read is invalid start=$startIndex end=$endIndex", parcel)
            }
            return endIndex
        }

        /**
         * Otherwise the size is the unsigned upper half: raw 0x00080004 gives 8, because shr 16
         * followed by toChar keeps just those 16 bits.
         */
        fun readSize(parcel: Parcel, raw: Int): Int {
            // When the upper 16 bits are all set, the size follows as a separate int.
            return when {
                (raw and 0xffff.inv()) != -65536 -> (raw shr 16).toChar().code
                else -> parcel.readInt()
            }
        }

        fun checkExpectedSize(parcel: Parcel, inputSize: Int, size: Int) {
            if (inputSize != size) {
                // The hex form shows the raw size bits when a header was misread.
                throw ParcelException("Expected size $size got $inputSize (0x${Integer.toHexString(inputSize)})", parcel)
            }
        }

        fun checkNoOverread(parcel: Parcel, endIndex: Int) {
            // Equality is required, so reading too little fails just like reading too much.
            if (parcel.dataPosition() != endIndex) {
                throw ParcelException("Overread allowed size end=$endIndex", parcel)
            }
        }

        /**
         * Used by the fixed-width readers so that a header declaring the wrong width fails before
         * any value is read.
         */
        fun enforceHeaderSize(parcel: Parcel, raw: Int, expected: Int) {
            val size = readSize(parcel, raw)
            checkExpectedSize(parcel, size, expected)
        }

        fun skipField(parcel: Parcel, raw: Int) {
            val size = readSize(parcel, raw)
            // Moves past the field's body without interpreting it, so unknown fields can be
            // ignored.
            val position = parcel.dataPosition() + size
            parcel.setDataPosition(position)
        }

        fun readIntField(parcel: Parcel, raw: Int): Int {
            // An int field must declare exactly 4 bytes; readBoolean below uses the same width and
            // treats any nonzero int as true.
            enforceHeaderSize(parcel, raw, 4)
            return parcel.readInt()
        }

        fun readLongField(parcel: Parcel, raw: Int): Long {
            // A long field must declare exactly 8 bytes.
            enforceHeaderSize(parcel, raw, 8)
            return parcel.readLong()
        }

        fun readBoolean(parcel: Parcel, raw: Int): Boolean {
            enforceHeaderSize(parcel, raw, 4)
            return parcel.readInt() != 0
        }

        fun readStringField(parcel: Parcel, raw: Int): String? {

            val size = readSize(parcel, raw)
            val startPosition = parcel.dataPosition()

            // A zero size means the field is absent; returning here leaves the position unchanged,
            // which is already the field's end.
            if (size == 0) {
                return null
            }
            val result = parcel.readString()
            // Moving to startPosition + size puts the next header at the declared end, whatever
            // readString actually consumed; readBundle and the readers after it follow the same
            // pattern.
            parcel.setDataPosition(startPosition + size)
            return result
        }

        fun readBundle(parcel: Parcel, raw: Int): Bundle? {

            val size = readSize(parcel, raw)
            val startPosition = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            // The bundle is read at the current position, and the reset below ignores how many
            // bytes it took.
            val bundle = parcel.readBundle()
            val endPosition = startPosition + size
            parcel.setDataPosition(endPosition)

            return bundle
        }

        fun readByteArray(parcel: Parcel, raw: Int): ByteArray? {

            val size = readSize(parcel, raw)
            val startPosition = parcel.dataPosition()

            if (size == 0) {
                return null
            }
            // createByteArray reads its own length prefix, but the declared size still decides
            // where the next field starts.
            val array = parcel.createByteArray()
            val endPosition = startPosition + size
            parcel.setDataPosition(endPosition)
            return array
        }

        fun readBinder(parcel: Parcel, raw: Int): IBinder? {

            val size = readSize(parcel, raw)
            val startPosition = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            // Zero size gives null, and otherwise whatever readStrongBinder returns.
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(startPosition + size)

            return binder
        }

        fun readStringList(parcel: Parcel, raw: Int): ArrayList<String>? {

            val size = readSize(parcel, raw)
            val startPosition = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            // A zero declared size yields null rather than an empty list.
            val list = parcel.createStringArrayList()
            val endPosition = startPosition + size
            parcel.setDataPosition(endPosition)

            return list
        }

        fun <T : Parcelable> readParcelable(parcel: Parcel, raw: Int, creator: Parcelable.Creator<T>): T? {

            val size = readSize(parcel, raw)
            val startPosition = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            // The creator reads from the same parcel, and any bytes it leaves unread inside the
            // field are skipped afterwards.
            val parcelable = creator.createFromParcel(parcel)
            val endPosition = startPosition + size
            parcel.setDataPosition(endPosition)

            return parcelable
        }

        fun <T> readTypedList(parcel: Parcel, raw: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {

            val size = readSize(parcel, raw)
            val startPosition = parcel.dataPosition()

            if (size == 0) {
                return null
            }
            // The element count comes from the parcel through createTypedArrayList, while the
            // field's extent comes from the header.
            val list = parcel.createTypedArrayList(creator)
            val endPosition = startPosition + size
            parcel.setDataPosition(endPosition)
            return list
        }

        fun <T : Parcelable> readTypedArray(parcel: Parcel, raw: Int, creator: Parcelable.Creator<T>): Array<T>? {

            val size = readSize(parcel, raw)
            val startPosition = parcel.dataPosition()

            if (size == 0) {
                return null
            }
            // A zero size gives null rather than an empty array.
            val array = parcel.createTypedArray(creator)
            val endPosition = startPosition + size
            parcel.setDataPosition(endPosition)

            return array
        }

        suspend fun awaitClose(scope: ProducerScope<*>, close: () -> Unit) {
            // A produce coroutine is both the ProducerScope and the Job, so this identity check
            // holds only when called directly inside that producer.
            check(currentCoroutineContext()[Job] === scope) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                // Suspends until the channel is closed; the kotlinx.coroutines channel API allows
                // just one invokeOnClose handler per channel.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                // Runs on a normal close and on cancellation alike, so cleanup always happens once
                // the wait ends.
                close()
            }
        }

        fun clipToBounds(modifier: Modifier): Modifier {
            // Clips drawing to the layer bounds, using the default rectangle shape.
            return modifier.graphicsLayer(clip = true)
        }

        // The scope is cancelled when the lifecycle is (or becomes) destroyed.
        fun lifecycleCoroutineScope(owner: LifecycleOwner, context: CoroutineContext): CoroutineScope {
            val scope = CoroutineScope(context)
            val lifecycle = owner.lifecycle
            // An owner that is already destroyed gets a scope cancelled at once, and no callback
            // is registered on it.
            if (lifecycle.state == Lifecycle.State.DESTROYED) {
                scope.cancel(null)
            } else {
                lifecycle.subscribe(object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        // Cancels every coroutine launched in the scope when the owner is
                        // destroyed.
                        scope.cancel()
                    }
                })
            }
            return scope
        }

        fun cornerPercent(percent: Int): CornerPercent {
            return CornerPercent(percent)
        }

        fun enabledToggleOption(): ToggleOption {
            return ToggleOption(true)
        }

        @OptIn(ExperimentalSerializationApi::class)
        fun createJsonLexer(source: String, json: Json): StringJsonLexer {
            // Lexer choice follows the Json configuration: the comment-aware lexer is used only
            // when allowComments is on.
            return if (!json.configuration.allowComments) StringJsonLexer(source) else StringJsonLexerWithComments(source)
        }

        fun createPlatformStore(context: Context): PlatformStore {
            val scope = PlatformScope(context, 2)

            val flags = when {
                // Flags are read from the context only on API 31 (S) and above, and are 0 on older
                // releases.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                    PlatformFlags.get(context)
                else -> 0
            }
            val config = PlatformConfig(flags)
            // The store combines the scope with the config built from those flags.
            return PlatformStore(scope, config)
        }
    }
}
