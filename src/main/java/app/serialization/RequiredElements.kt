/*
 * Gives deserializers written by hand the same missing-field check that generated ones run.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The check of the serialization plugin's deserializing constructors, for the models whose serializers are written
 * out by hand: a required element whose bit is clear in [seen] fails with MissingFieldException.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
fun <T> requireElement(seen: Int, bit: Int, value: T?, descriptor: SerialDescriptor): T {
    // seen is the mask of elements read and bit is this element's mask. For example, seen 0b101
    // with bit 0b010 gives 0, so it throws. The infix and binds tighter than ==.
    if (seen and bit == 0) throwMissingFieldException(seen, bit, descriptor)
    // The unchecked cast doesn't test the value. Once the bit is set, it returns whatever was
    // decoded, null included.
    return value as T
}
