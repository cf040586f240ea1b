/*
 * Abstract base with no members that makes JSON writers closeable and flushable.
 */
package json.writer;

import java.io.Closeable;
import java.io.Flushable;

public abstract class JsonWriterBase implements Closeable, Flushable {}
