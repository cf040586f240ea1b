/*
 * Converts ComponentCollection values to and from any kotlinx.serialization format as a structure
 * of fourteen optional, nullable elements. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all refer to elements by those same indices, so the
 * three must stay in step with the descriptor order. Ten list elements and the vertical alignment
 * take their serializers from the lazily held array ComponentCollection.childSerializers. The
 * three identifier elements use the built-in string serializer directly. Decoding collects the
 * values plus a presence bitmask and hands both to the ComponentCollection constructor; encoding
 * writes each element only when it is non-null or the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ComponentCollection
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.VerticalAlignment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Singleton serializer; as a GeneratedSerializer it also exposes its per-element serializers
 * through childSerializers, which formats can use to walk nested types.
 */
object ComponentCollectionSerializer : GeneratedSerializer<ComponentCollection> {
    /**
     * Serial name plus fourteen elements, each added with the optional flag true, so a decoder
     * does not require any of them; the count passed to the constructor must equal the number of
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ComponentCollection",
            ComponentCollectionSerializer, 14).apply {
            addElement("headerComponents", true)
            addElement("footerComponents", true)
            addElement("contentHeaderComponents", true)
            addElement("contentFooterComponents", true)
            addElement("pinnedFooterComponents", true)
            // The serial name at index 5 is lefNavbarComponents. The decoder's local is
            // leftNavbarComponents and serialize reads the property lefNavbarComponents. Formats
            // that key elements by name, such as JSON, use this descriptor string, so changing it
            // changes the name on the wire.
            addElement("lefNavbarComponents", true)
            addElement("rightNavbarComponents", true)
            addElement("leftToolbarComponents", true)
            addElement("centerToolbarComponents", true)
            addElement("rightToolbarComponents", true)
            // Indices 10 to 12 are plain strings and are paired with StringSerializer directly
            // rather than with entries of ComponentCollection.childSerializers.
            addElement("primaryDetailIdentifier", true)
            addElement("primaryNextIdentifier", true)
            addElement("primarySkipIdentifier", true)
            addElement("contentVerticalAlignment", true)
        }

    /**
     * Returns one nullable serializer per element in descriptor order; the array's length and
     * order must match the descriptor, because index n here describes element n there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry is a Lazy whose value is the element serializer. The unchecked cast to
        // KSerializer<Any> satisfies the non-null type bound that .nullable requires. Entries 10
        // to 12 of this array are not read here.
        val childSerializers = ComponentCollection.childSerializers
        return arrayOf(
            (childSerializers[0].value as KSerializer<Any>).nullable,
            (childSerializers[1].value as KSerializer<Any>).nullable,
            (childSerializers[2].value as KSerializer<Any>).nullable,
            (childSerializers[3].value as KSerializer<Any>).nullable,
            (childSerializers[4].value as KSerializer<Any>).nullable,
            (childSerializers[5].value as KSerializer<Any>).nullable,
            (childSerializers[6].value as KSerializer<Any>).nullable,
            (childSerializers[7].value as KSerializer<Any>).nullable,
            (childSerializers[8].value as KSerializer<Any>).nullable,
            (childSerializers[9].value as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (childSerializers[13].value as KSerializer<Any>).nullable)
    }

    /**
     * Reads elements in whatever order the decoder reports them. Each value is stored in a local
     * and its index is recorded in seen1, until the decoder signals the end of the structure.
     */
    override fun deserialize(decoder: Decoder): ComponentCollection {
        val input = decoder.beginStructure(descriptor)
        val childSerializers = ComponentCollection.childSerializers
        // Presence bitmask in which bit n is set when element n was read. For example, input
        // holding only headerComponents and primaryNextIdentifier gives 1 or 2048 = 2049. An
        // element that repeats sets the same bit again, leaving the mask unchanged.
        var seen1 = 0
        // Every local starts as null, and that null is what reaches the constructor for any
        // element the input never contained.
        var headerComponents: List<*>? = null
        var footerComponents: List<*>? = null
        var contentHeaderComponents: List<*>? = null
        var contentFooterComponents: List<*>? = null
        var pinnedFooterComponents: List<*>? = null
        var leftNavbarComponents: List<*>? = null
        var rightNavbarComponents: List<*>? = null
        var leftToolbarComponents: List<*>? = null
        var centerToolbarComponents: List<*>? = null
        var rightToolbarComponents: List<*>? = null
        var primaryDetailIdentifier: String? = null
        var primaryNextIdentifier: String? = null
        var primarySkipIdentifier: String? = null
        var contentVerticalAlignment: VerticalAlignment? = null
        var cont = true
        // Formats may report indices sequentially or in input order, as JSON does; the loop
        // handles either and ends only when the decoder returns -1.
        loop@ while (cont) {
            // -1 is the library's end-of-structure signal; any index other than 0 to 13 and -1
            // throws UnknownFieldException rather than being skipped.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current value is passed as previousValue, so a decoder that meets the
                    // same element twice can merge into or replace it. The Any? result is cast to
                    // List<*>?, which throws ClassCastException if the child serializer produced
                    // something else.
                    headerComponents = input.decodeNullableSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<Any>, headerComponents) as List<*>?
                    seen1 = seen1 or 1
                }
                1 -> {
                    footerComponents = input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<Any>, footerComponents) as List<*>?
                    seen1 = seen1 or 2
                }
                2 -> {
                    contentHeaderComponents = input.decodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as KSerializer<Any>, contentHeaderComponents) as List<*>?
                    seen1 = seen1 or 4
                }
                3 -> {
                    contentFooterComponents = input.decodeNullableSerializableElement(descriptor, 3, childSerializers[3].value as KSerializer<Any>, contentFooterComponents) as List<*>?
                    seen1 = seen1 or 8
                }
                4 -> {
                    pinnedFooterComponents = input.decodeNullableSerializableElement(descriptor, 4, childSerializers[4].value as KSerializer<Any>, pinnedFooterComponents) as List<*>?
                    seen1 = seen1 or 16
                }
                5 -> {
                    leftNavbarComponents = input.decodeNullableSerializableElement(descriptor, 5, childSerializers[5].value as KSerializer<Any>, leftNavbarComponents) as List<*>?
                    seen1 = seen1 or 32
                }
                6 -> {
                    rightNavbarComponents = input.decodeNullableSerializableElement(descriptor, 6, childSerializers[6].value as KSerializer<Any>, rightNavbarComponents) as List<*>?
                    seen1 = seen1 or 64
                }
                7 -> {
                    leftToolbarComponents = input.decodeNullableSerializableElement(descriptor, 7, childSerializers[7].value as KSerializer<Any>, leftToolbarComponents) as List<*>?
                    seen1 = seen1 or 128
                }
                8 -> {
                    centerToolbarComponents = input.decodeNullableSerializableElement(descriptor, 8, childSerializers[8].value as KSerializer<Any>, centerToolbarComponents) as List<*>?
                    seen1 = seen1 or 256
                }
                9 -> {
                    rightToolbarComponents = input.decodeNullableSerializableElement(descriptor, 9, childSerializers[9].value as KSerializer<Any>, rightToolbarComponents) as List<*>?
                    seen1 = seen1 or 512
                }
                10 -> {
                    // No cast is needed because StringSerializer is already typed for String; a
                    // null in the input is stored as null and still sets bit 1024.
                    primaryDetailIdentifier = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, primaryDetailIdentifier)
                    seen1 = seen1 or 1024
                }
                11 -> {
                    primaryNextIdentifier = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, primaryNextIdentifier)
                    seen1 = seen1 or 2048
                }
                12 -> {
                    primarySkipIdentifier = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, primarySkipIdentifier)
                    seen1 = seen1 or 4096
                }
                13 -> {
                    // The alignment uses entry 13 of the lazy array, and its result is cast to
                    // VerticalAlignment?.
                    contentVerticalAlignment = input.decodeNullableSerializableElement(descriptor, 13, childSerializers[13].value as KSerializer<Any>, contentVerticalAlignment) as VerticalAlignment?
                    seen1 = seen1 or 8192
                }
                -1 -> cont = false
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure (for JSON, its
        // closing brace) before the object is built.
        input.endStructure(descriptor)
        // seen1 goes first, followed by the fourteen values in descriptor order; this argument
        // order must match the constructor's parameter order.
        return ComponentCollection(seen1, headerComponents, footerComponents, contentHeaderComponents, contentFooterComponents, pinnedFooterComponents, leftNavbarComponents, rightNavbarComponents, leftToolbarComponents, centerToolbarComponents, rightToolbarComponents, primaryDetailIdentifier, primaryNextIdentifier, primarySkipIdentifier, contentVerticalAlignment)
    }


    /**
     * Writes elements strictly in index order 0 to 13 between beginStructure and endStructure,
     * each guarded by the same skip rule.
     */
    override fun serialize(encoder: Encoder, value: ComponentCollection) {
        val output = encoder.beginStructure(descriptor)
        // This is the same lazy serializer array as in deserialize, so both directions use
        // identical element serializers.
        val childSerializers = ComponentCollection.childSerializers

        // shouldEncodeElementDefault reports whether the format wants elements written even at
        // their default. Combined with the non-null test, a null element is omitted unless
        // defaults are requested, in which case null is passed to the encoder. For example, under
        // JSON with encodeDefaults off, a null headerComponents produces no key at all.
        val shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 0)
        val headerComponents = value.headerComponents
        if (shouldEncodeElementDefault || headerComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<Any>, headerComponents)
        }

        val shouldEncodeElementDefault2 = output.shouldEncodeElementDefault(descriptor, 1)
        val footerComponents = value.footerComponents
        if (shouldEncodeElementDefault2 || footerComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<Any>, footerComponents)
        }

        val shouldEncodeElementDefault3 = output.shouldEncodeElementDefault(descriptor, 2)
        val contentHeaderComponents = value.contentHeaderComponents
        if (shouldEncodeElementDefault3 || contentHeaderComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 2, childSerializers[2].value as KSerializer<Any>, contentHeaderComponents)
        }

        val shouldEncodeElementDefault4 = output.shouldEncodeElementDefault(descriptor, 3)
        val contentFooterComponents = value.contentFooterComponents
        if (shouldEncodeElementDefault4 || contentFooterComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 3, childSerializers[3].value as KSerializer<Any>, contentFooterComponents)
        }

        val shouldEncodeElementDefault5 = output.shouldEncodeElementDefault(descriptor, 4)
        val pinnedFooterComponents = value.pinnedFooterComponents
        if (shouldEncodeElementDefault5 || pinnedFooterComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 4, childSerializers[4].value as KSerializer<Any>, pinnedFooterComponents)
        }

        val shouldEncodeElementDefault6 = output.shouldEncodeElementDefault(descriptor, 5)
        // Index 5 pairs this value with the descriptor entry lefNavbarComponents, and deserialize
        // stores index 5 in leftNavbarComponents.
        val leftNavbarComponents = value.lefNavbarComponents
        if (shouldEncodeElementDefault6 || leftNavbarComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 5, childSerializers[5].value as KSerializer<Any>, leftNavbarComponents)
        }

        val shouldEncodeElementDefault7 = output.shouldEncodeElementDefault(descriptor, 6)
        val rightNavbarComponents = value.rightNavbarComponents
        if (shouldEncodeElementDefault7 || rightNavbarComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 6, childSerializers[6].value as KSerializer<Any>, rightNavbarComponents)
        }

        val shouldEncodeElementDefault8 = output.shouldEncodeElementDefault(descriptor, 7)
        val leftToolbarComponents = value.leftToolbarComponents
        if (shouldEncodeElementDefault8 || leftToolbarComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 7, childSerializers[7].value as KSerializer<Any>, leftToolbarComponents)
        }

        val shouldEncodeElementDefault9 = output.shouldEncodeElementDefault(descriptor, 8)
        val centerToolbarComponents = value.centerToolbarComponents
        if (shouldEncodeElementDefault9 || centerToolbarComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 8, childSerializers[8].value as KSerializer<Any>, centerToolbarComponents)
        }

        val shouldEncodeElementDefault10 = output.shouldEncodeElementDefault(descriptor, 9)
        val rightToolbarComponents = value.rightToolbarComponents
        if (shouldEncodeElementDefault10 || rightToolbarComponents != null) {
            output.encodeNullableSerializableElement(descriptor, 9, childSerializers[9].value as KSerializer<Any>, rightToolbarComponents)
        }

        val shouldEncodeElementDefault11 = output.shouldEncodeElementDefault(descriptor, 10)
        val primaryDetailIdentifier = value.primaryDetailIdentifier
        if (shouldEncodeElementDefault11 || primaryDetailIdentifier != null) {
            // The identifier elements encode with StringSerializer, matching what deserialize
            // reads at indices 10 to 12.
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, primaryDetailIdentifier)
        }

        val shouldEncodeElementDefault12 = output.shouldEncodeElementDefault(descriptor, 11)
        val primaryNextIdentifier = value.primaryNextIdentifier
        if (shouldEncodeElementDefault12 || primaryNextIdentifier != null) {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, primaryNextIdentifier)
        }

        val shouldEncodeElementDefault13 = output.shouldEncodeElementDefault(descriptor, 12)
        val primarySkipIdentifier = value.primarySkipIdentifier
        if (shouldEncodeElementDefault13 || primarySkipIdentifier != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, primarySkipIdentifier)
        }

        val shouldEncodeElementDefault14 = output.shouldEncodeElementDefault(descriptor, 13)
        val contentVerticalAlignment = value.contentVerticalAlignment
        if (shouldEncodeElementDefault14 || contentVerticalAlignment != null) {
            // This is the last element and must stay at index 13 to agree with the descriptor and
            // with entry 13 of childSerializers.
            output.encodeNullableSerializableElement(descriptor, 13, childSerializers[13].value as KSerializer<Any>, contentVerticalAlignment)
        }

        // Closes the structure; for JSON this writes the closing brace of the object.
        output.endStructure(descriptor)
    }
}
