/*
 * Holds three buffer sizes and an enabled flag, with copying, equality and hashing based on all
 * four field values.
 */
package codec.config;

public final class BufferOptions implements Cloneable {

  public int minBufferSize;
  public int readBufferSize;
  public int writeBufferSize;
  public boolean enabled;

  public BufferOptions() {
    // The defaults are 512 for the minimum and 8192 for both reads and writes.
    minBufferSize = 0x200;
    readBufferSize = 0x2000;
    writeBufferSize = 0x2000;
    enabled = true;
  }

  @Override
  public final Object clone() {
    // Builds the copy through the constructor and then overwrites every field, so the copy shares
    // no mutable state with this object.
    final BufferOptions opts = new BufferOptions();
    opts.minBufferSize = minBufferSize;
    opts.readBufferSize = readBufferSize;
    opts.writeBufferSize = writeBufferSize;
    opts.enabled = enabled;
    return opts;
  }

  @Override
  public final boolean equals(final Object other) {
    if (!(other instanceof BufferOptions)) {
      return false;
    }
    final BufferOptions opts = (BufferOptions) other;
    return (minBufferSize == opts.minBufferSize && readBufferSize == opts.readBufferSize && writeBufferSize == opts.writeBufferSize && enabled == opts.enabled);
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order with multiplier 31. The defaults give
    // ((512*31+8192)*31+8192)*31+1 = 23379457.
    int result = minBufferSize;
    result = (result * 31) + readBufferSize;
    result = (result * 31) + writeBufferSize;
    result = (result * 31) + (enabled ? 1 : 0);
    return result;
  }

}
