package codec.io;

/** The stream a StreamHolder holds (CharsetOptions.initialize attaches a new one). */
public final class ByteStream {
}
