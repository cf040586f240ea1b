/*
 * Exposes a signed ByteArray as a read-only Collection of UByte, answering size, emptiness and
 * membership by reading the wrapped array directly.
 */
package app.bytes

import app.iterators.ByteArrayIterator

class ReadOnlyUByteArray(val storage: ByteArray) : Collection<UByte> {
    override val size: Int get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<UByte> = ByteArrayIterator(2, storage) as Iterator<UByte>

    override fun containsAll(elements: Collection<UByte>): Boolean =
        (elements as Collection<*>).all { it is UByte && storage.contains(it.toByte()) }

    /**
     * Membership compares bit patterns: a UByte of 255u becomes the byte -1 and is found if
     * storage holds -1.
     */
    override fun contains(element: UByte): Boolean = storage.contains(element.toByte())

    override fun equals(other: Any?): Boolean =
        (other is ReadOnlyUByteArray) && (storage == other.storage)

    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String = "UByteArray(storage=${storage.contentToString()})"

}
