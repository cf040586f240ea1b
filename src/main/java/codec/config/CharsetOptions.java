/*
 * Holds the error actions for malformed and unmappable input, a maximum length, and input and
 * output buffer sizes, with clone, equals and hashCode covering all five fields.
 */
package codec.config;

import codec.io.ByteArrays;
import codec.io.ByteStream;

import java.nio.charset.CodingErrorAction;

public final class CharsetOptions implements Cloneable {

  public CodingErrorAction malformedInputAction;
  public CodingErrorAction unmappableAction;
  public int maxLength;
  public int inputBufferSize;
  public int outputBufferSize;

  public CharsetOptions() {
    malformedInputAction = CodingErrorAction.REPLACE;
    unmappableAction = CodingErrorAction.REPLACE;
    maxLength = Integer.MAX_VALUE;
    inputBufferSize = 0x2000;
    outputBufferSize = 0x2000;
  }

  @Override
  public final Object clone() {
    // The copy shares the two CodingErrorAction references, which is harmless because that class
    // only exposes shared constant instances.
    final CharsetOptions opts = new CharsetOptions();
    opts.malformedInputAction = malformedInputAction;
    opts.unmappableAction = unmappableAction;
    opts.maxLength = maxLength;
    opts.inputBufferSize = inputBufferSize;
    opts.outputBufferSize = outputBufferSize;
    return opts;
  }

  @Override
  public final boolean equals(final Object other) {
    if (!(other instanceof CharsetOptions)) {
      return false;
    }
    final CharsetOptions opts = (CharsetOptions) other;
    // Actions are compared with ==, which agrees with value equality because CodingErrorAction
    // instances are the class's shared constants. The two buffer sizes are checked out of
    // declaration order, which does not change the result.
    return ((malformedInputAction == opts.malformedInputAction) && (unmappableAction == opts.unmappableAction)
        && (maxLength == opts.maxLength) && (outputBufferSize == opts.outputBufferSize) && (inputBufferSize == opts.inputBufferSize));
  }

  @Override
  public final int hashCode() {
    // Seeds with 992, which is 31 times 32, and counts a null action as 0, so objects with null
    // actions still hash consistently with equals.
    int result = 992 + ((malformedInputAction != null) ? malformedInputAction.hashCode() : 0);
    result = (result * 31) + ((unmappableAction != null) ? unmappableAction.hashCode() : 0);
    result = (result * 31) + maxLength;
    result = (result * 31) + inputBufferSize;
    result = (result * 31) + outputBufferSize;
    return result;
  }
  
  // Checks the given buffer and a fresh 8-byte buffer, then attaches a new stream to a holder.
  public final  void initialize(byte[] buffer) {
    // A null buffer throws NullPointerException here when its length is read, before any stream is
    // created.
    ByteArrays.check(buffer.length, buffer);
    ByteStream stream = new ByteStream();
    StreamHolder holder = new StreamHolder();
    byte[] headerBuffer = new byte[8];
    ByteArrays.check(headerBuffer.length, headerBuffer);
    holder.stream = stream;
}
}
