/*
 * Holds either a ByteSource as given, or a BufferedInputStream wrapped in a StreamJsonSource that
 * uses the shared Pools instance.
 */
package json.stream;

import app.functions.Pools;

import app.misc.ByteSource;

import java.io.BufferedInputStream;

public final class JsonSource {
    public final Object source;

    public JsonSource(ByteSource byteSource) {
        this.source = byteSource;
    }

    public JsonSource(BufferedInputStream bufferedInputStream) {
        this.source = new StreamJsonSource(bufferedInputStream, Pools.instance);
    }
}
