/*
 * Static length-against-array check; the class cannot be instantiated.
 */
package codec.io;

/** Checks of a byte array against the length its caller gives (CharsetOptions, StreamHolder). */
public final class ByteArrays {

  private ByteArrays() {
  }

  /** Fails when the length is negative or longer than the array. */
  public static void check(int length, byte[] array) {
    // Zero and array.length both pass; length 5 on a 4-byte array throws.
    if (length < 0 || length > array.length) {
      throw new IndexOutOfBoundsException("length " + length + ", array " + array.length);
    }
  }
}
