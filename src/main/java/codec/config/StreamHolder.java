package codec.config;

import codec.io.ByteArrays;
import codec.io.ByteStream;

import java.io.Closeable;

public final class StreamHolder implements Closeable {

    public ByteStream stream;

    static {
        // Runs the array check once, with a zero length, when the class loads.
        byte[] byteArray = new byte[0];
        ByteArrays.check(0, byteArray);
    }

    // Fails with a NullPointerException when no stream is attached.
    @Override
    public void close() {
        stream.getClass();
    }

   

}
